/*
 * Takes the terms dialog's result map and, only when termsAgreed equals true, launches
 * completeSignUp with the stored channel and email.
 */
package app.signup2

import kotlinx.coroutines.launch
import channel.SignChannel
/**
 * 이용약관 동의 선택 dialog 확인 시
 */
internal class TermsAgreedHandler(
    private val viewModel: SignInFlowPresenter,
    private val signChannel: SignChannel,
    private val email: String
) : (Map<String, Any>) -> Unit {
    override fun invoke(data: Map<String, Any>) {
        // A missing key or a non-true value does nothing.
        if (data["termsAgreed"] == true) {
            viewModel.screenContext.launch { viewModel.completeSignUp(signChannel, email) }
        }
    }
}
