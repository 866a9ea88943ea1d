/*
 * Runs one of two no-argument actions, chosen by the action code. Code 0 accepts the terms consent
 * on the view model's license agreement model when both exist. Any other code reports whether a
 * text field state is invalid and has been changed.
 */
package app.signup

import app.signup2.SignUpViewModel
import app.verification.AccountModel
import verification.TextFieldValueState

@Suppress("UNCHECKED_CAST")
class TermsOrValidityCheck(private val value: Any?, private val action: Int) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                val viewModel = value as SignUpViewModel?
                if (viewModel != null) {
                    val licenseAgreementModel = viewModel.licenseAgreementModel
                    if (licenseAgreementModel != null) {
                        licenseAgreementModel.accept(AccountModel.ConsentType.TERMS)
                    }
                }
                return Unit
            }
            else -> {
                // The state supplier is called once here, so both flags come from the same
                // snapshot.
                val state = (value as () -> TextFieldValueState)()
                return state.isValid == false && state.isChanged
            }
        }
    }
}
