/*
 * A suspend-style callable whose single argument must be a Continuation. It synchronously invokes
 * the bound receiver as a no-argument function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.elbezo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverClickRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>, SuspendFunction {

    override fun invoke(param: Any?): Any? {
        param as Continuation<*>
        (this.receiver as Function0<*>).invoke()
        return Unit
    }
}
