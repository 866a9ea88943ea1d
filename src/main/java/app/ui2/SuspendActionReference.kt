/*
 * Lets a no-argument callback stand where a suspend function of no arguments is expected. The
 * Suppress annotation gives access to the Kotlin runtime's internal FunctionReferenceImpl and
 * SuspendFunction types. The constructor arguments describe the reference for the runtime's
 * reflection and equality checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend-typed reference that runs the bound Function0 and completes at once
class SuspendActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<Unit>, Any?>,
    SuspendFunction {

    /**
     * The continuation is never resumed or read. Returning Unit instead of the suspension marker
     * tells the caller the call finished synchronously. A receiver that is null or not a Function0
     * makes the cast throw.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? {
        (receiver as Function0<*>).invoke()
        return Unit
    }
}
