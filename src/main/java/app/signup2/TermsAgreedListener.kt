/*
 * Receives the terms screen's result map. Only when "termsAgreed" is a Boolean true does it launch
 * the presenter's email sign-up completion with the stored token and phone number; a missing or
 * non-Boolean value counts as false.
 */
package app.signup2

import kotlinx.coroutines.launch

class TermsAgreedListener(
    private val presenter: EmailSignInPresenter,
    private val accessToken: String,
    private val phoneNumber: String
) : (Map<String, Any?>) -> Unit {
    override fun invoke(result: Map<String, Any?>) {
        val termsAgreed = result["termsAgreed"] as? Boolean ?: false

        if (termsAgreed) {
            presenter.screenContext.launch {
                presenter.completeEmailSignUp(
                    accessToken,
                    phoneNumber
                )
            }
        }
    }
}
