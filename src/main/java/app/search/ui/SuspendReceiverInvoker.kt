/*
 * Wraps a function-reference receiver as a one-argument function that takes a Continuation;
 * invoking it casts the receiver to a no-argument function and runs it.
 */
package app.search.ui

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Adapts a plain function receiver to a suspend call.
class SuspendReceiverInvoker(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flag: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flag),
    Function1<Continuation<Unit>, Any?> {
    /**
     * The continuation is not used; the call returns the receiver's result, and a receiver that is
     * not a no-argument function throws ClassCastException.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? {
        return (receiver as () -> Unit).invoke()
    }
}
