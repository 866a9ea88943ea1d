/*
 * Text-change handler that writes each new string into the account recovery view model's input
 * text value.
 */
package app.auth.ui

import accountrecovery.AccountRecoveryViewModel

class OnTextChanged(private val receiver: AccountRecoveryViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.inputText.value = p0
    }
}
