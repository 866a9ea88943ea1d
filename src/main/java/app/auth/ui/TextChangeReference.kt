/*
 * Adapts SignUpInputViewModel.onConfirmPasswordChanged to a (String) -> Unit callback, passing
 * each string on unchanged.
 */
package app.auth.ui

import app.verification.SignUpInputViewModel

class TextChangeReference(
    private val receiver: SignUpInputViewModel,
) : (String) -> Unit {
    override fun invoke(message: String) {
        receiver.onConfirmPasswordChanged(message)
    }
}
