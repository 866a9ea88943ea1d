/*
 * Runs one of two callbacks, chosen by the action code. Code 0 records the Boolean input as
 * marketing consent on the view model's license agreement model. Any other code runs a stored
 * no-argument callback for a keyboard action.
 */
package app.signup

import androidx.compose.foundation.text.KeyboardActionScope
import app.signup2.SignUpViewModel
import app.verification.AccountModel

@Suppress("UNCHECKED_CAST")
class ActionAdapter(private val value: Any?, private val action: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (action) {
            0 -> {
                val viewModel = value as SignUpViewModel?
                val accepted = input as Boolean
                if (viewModel != null) {
                    val licenseAgreementModel = viewModel.licenseAgreementModel
                    if (licenseAgreementModel != null) {
                        licenseAgreementModel.setConsent(AccountModel.ConsentType.MARKETING, accepted)
                    }
                }
                return Unit
            }
            else -> {
                val onAction = value as () -> Unit
                // This cast only checks the input's type: any input that is not a
                // KeyboardActionScope throws ClassCastException before the callback runs.
                input as KeyboardActionScope
                onAction()
                return Unit
            }
        }
    }
}
