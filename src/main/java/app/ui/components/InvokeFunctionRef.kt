/*
 * Lets a plain callback stand in for a suspend function: invoking it casts the stored receiver to
 * a no-argument function, calls it synchronously and completes at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to a () -> Unit used where a suspend function is expected
class InvokeFunctionRef : FunctionReferenceImpl, Function1<Continuation<Unit>, Any?>, SuspendFunction {
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags
    )

    /**
     * The continuation is never resumed or stored; returning Unit instead of the suspend marker
     * tells the coroutine caller the call already finished.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        (receiver as () -> Unit).invoke()
        return Unit
    }
}
