@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart.upsell

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend adapter for a bound () -> Unit reference: runs the receiver and completes immediately.
class DismissActionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Continuation<*>, Any?>, SuspendFunction {
    /**
     * The continuation is ignored and never resumed; a receiver that is not a Function0 makes the
     * cast throw before anything runs.
     */
    override fun invoke(continuation: Continuation<*>): Any? {
        (receiver as Function0<*>).invoke()
        return Unit
    }
}
