/*
 * Adapts a bound no-argument callback to the suspend calling convention by way of the Kotlin
 * runtime's internal FunctionReferenceImpl and SuspendFunction types, which the Suppress
 * annotation makes reachable. Its arity, owner, name, signature and flags identify the reference
 * to the runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend-typed reference that runs the bound Function0 and completes at once
class SuspendCallbackReference(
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
     * Runs on the caller's thread and never suspends, because the continuation is ignored and Unit
     * is returned. The cast throws when receiver is null or is not a Function0.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? {
        (receiver as Function0<*>).invoke()
        return Unit
    }
}
