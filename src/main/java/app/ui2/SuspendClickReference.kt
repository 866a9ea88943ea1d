/*
 * Exposes a bound no-argument callback as a suspend function by extending the Kotlin runtime's
 * internal FunctionReferenceImpl and marking itself a SuspendFunction. The Suppress annotation is
 * what allows these internal types to be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend-typed reference that runs the bound Function0 and completes at once
class SuspendClickReference(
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
     * Calls the receiver and returns Unit straight away, so a coroutine awaiting it resumes
     * without a dispatch and the continuation stays unused. A non-Function0 or null receiver makes
     * the cast fail.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? {
        (receiver as Function0<*>).invoke()
        return Unit
    }
}
