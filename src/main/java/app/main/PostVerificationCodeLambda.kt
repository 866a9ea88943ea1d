/*
 * Requests a verification code for the phone number held in the view model and drives the loading
 * dialog, toast and countdown. It shows a loading dialog and calls the repository. It then
 * dismisses the dialog and shows the toast in one batch. When a code comes back, it stores the
 * phone and public code and restarts the countdown job.
 */
package app.main

import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.UiEvent
import com.garlatec.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PostVerificationCodeLambda(private val viewModel: VerificationViewModel) {
  suspend operator fun invoke() {
    viewModel.emit(
        DialogEffect.ShowLoadingEvent(messageRes = R.string.wait),
    )
    val phoneNumber = viewModel.phoneNumberState.value

    val result = viewModel.verificationRepository.fetchProfileImage(phoneNumber)

    val toast =
        if (result.registeredMember != null) {
          UiEvent.ToastEffect(
              messageRes = R.string.fail_to_post_verification_code_number_exist,
          )
        } else {
          // The code itself is shown in the toast only when isDebugMode does not return false.
          if (viewModel.environmentVariableProvider.isDebugMode() == false) {
            UiEvent.ToastEffect(messageRes = R.string.success_to_post_verification_code)
          } else {
            UiEvent.ToastEffect(
                text = "DebugMode 인증번호 : ".plus(result.authCode),
            )
          }
        }
    viewModel.emit(
        EffectBatch(
            DialogEffect.DismissAction(), toast,
        ),
    )
    result.verificationCode?.let { verificationCode ->
      viewModel.verificationState.value =
          VerificationInfo(
              phone = phoneNumber,
              publicCode = verificationCode.publicCode,
          )
      val time = verificationCode.remainSeconds.toLong()
      viewModel.remainingSecondsState.value = time
      val remainSeconds = verificationCode.remainSeconds
      // The old countdown is cancelled so two jobs never write the remaining seconds at once.
      viewModel.timerJob?.cancel()
      // Counts the remaining seconds down once per second.
      viewModel.timerJob =
          viewModel.screenContext.launch {
            // Counting starts at remainSeconds - 1 because the state already holds the full value;
            // for example, 3 gives 2, 1 and 0, one second apart.
            for (second in remainSeconds - 1 downTo 0) {
              delay(1_000L)
              viewModel.remainingSecondsState.value = second.toLong()
            }
          }
    }
  }
}
