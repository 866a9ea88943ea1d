/*
 * Wraps a receiver as a no-argument callable reference whose invocation calls onPhaseBack on it.
 * The receiver must be an EmailVerificationViewModel, or the cast throws ClassCastException.
 */
package app.auth.ui

import auth.verification.EmailVerificationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PhaseBackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override operator fun invoke() {
        (this.receiver as EmailVerificationViewModel)
            .onPhaseBack()
    }
}
