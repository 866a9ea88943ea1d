/*
 * Presents a bound no-argument function as a suspend function. It subclasses Kotlin's internal
 * function-reference class, which the suppression permits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.attachphoto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SuspendReceiverInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    (Continuation<Unit>) -> Any?,
    SuspendFunction {
    /**
     * Runs the receiver at once and returns Unit. Coroutine machinery reads that as completion
     * without suspending.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? {
        (receiver as () -> Unit).invoke()
        return Unit
    }
}
