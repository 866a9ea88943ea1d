/*
 * Wraps a no-argument callback as a suspend-style function reference whose invoke runs it and
 * returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.preview

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ClickShotReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<*>, Any?>,
    SuspendFunction {

    /**
     * The continuation is ignored, and receiver must be a Function0, or the cast throws.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        (receiver as Function0<*>).invoke()
        return Unit
    }
}
