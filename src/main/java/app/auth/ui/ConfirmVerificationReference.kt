/*
 * Adapts onConfirmVerification on the app.signup2 VerificationViewModel to a plain () -> Unit
 * callback.
 */
package app.auth.ui

import app.signup2.VerificationViewModel

class ConfirmVerificationReference(
    private val receiver: VerificationViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onConfirmVerification()
    }
}
