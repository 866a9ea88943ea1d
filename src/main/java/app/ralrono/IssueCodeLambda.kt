/*
 * Requests a new code for the typed mobile number and stores the returned public code as the
 * pending verification. It then resets the failure count, clears the code field and restarts the
 * countdown from the remaining seconds the server returned.
 */
package app.ralrono

import auth.PhoneVerification
import kotlinx.coroutines.launch
import app.verification.TimerCountdown
import app.navigation.UiEvent

internal class IssueCodeLambda(private val viewModel: VerificationViewModel) {
    suspend operator fun invoke() {
        val mobile = viewModel.verificationModel.mobileStateFlow.value.text
        val refreshCode = viewModel.verificationRepository.refreshToken(mobile)
        // Resets the counter that verifyCode checks, so each newly issued code allows five more
        // attempts.
        viewModel.failedAttempts = 0
        viewModel.emit(
            UiEvent.ToastEffect(
                text = "인증번호가 발송되었습니다"
            )
        )
        val phoneVerification = PhoneVerification(mobile, refreshCode.publicCode)
        val remainSeconds = refreshCode.remainSeconds
        viewModel.codeState.value = phoneVerification
        val mobileViewModel = viewModel.verificationModel
        mobileViewModel.onCodeChanged("")
        // Cancelling before relaunching keeps a single countdown driving the model.
        mobileViewModel.timerJob?.cancel()
        mobileViewModel.timerJob =
            mobileViewModel.screenContext.launch {
                TimerCountdown(
                    startSeconds = remainSeconds,
                    viewModel = mobileViewModel,
                ).countDown()
            }
    }
}
