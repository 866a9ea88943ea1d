package app.ralrono

import auth.PhoneVerification

/**
 * The answer of the number-mismatch dialog: a confirm puts back the number the code was sent to and
 * verifies the code again; a cancel leaves the form as it is.
 */
internal class VerifyPreviousPhoneAction(
    private val viewModel: VerificationViewModel,
    private val verification: PhoneVerification,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            viewModel.verificationModel.validateMobile(verification.phone)
            // The numbers match now, so this call sends the code.
            viewModel.verifyCode()
        }
    }
}
