/*
 * Handles a verification result, with kind choosing the path: on success the given email string
 * replaces the masked address on an EmailVerificationViewModel; on failure it tracks an
 * unsuccessful confirm click, dismisses the current dialog and shows an error dialog handled by
 * VerificationErrorAction. The owner and the argument must fit the chosen path, or the casts throw
 * ClassCastException.
 */
package auth.verification

import app.ralrono.VerificationErrorAction
import app.ralrono.VerificationViewModel
import app.navigation.DialogEffect
import app.navigation.UiEvent
import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.update
import screen.ScreenViewModel

// kind 0: email verification succeeded on an EmailVerificationViewModel,
// any other kind: verification failed on a VerificationViewModel
class VerificationResultCallback(
    val owner: ScreenViewModel,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val viewModel = owner as EmailVerificationViewModel
                val email = p as String
                viewModel.emit(UiEvent.ToastEffect(text = "인증에 성공했습니다."))
                // This is the same update startAccountRecovery makes, made right after the same
                // success toast.
                viewModel.email.update { it.copy(value = email, isMasked = false) }
            }
            else -> {
                val viewModel = owner as VerificationViewModel
                val throwable = p as Throwable
                // Recorded with IS_SUCCESS false before any dialog changes.
                viewModel.screenContext.tracker.track(
                    AnalyticsEvent.CLICK_CONFIRM_VERIFICATION,
                    params = mapOf(Pair("IS_SUCCESS", false))
                )
                viewModel.emit(DialogEffect.DismissAction())
                viewModel.emit(
                    UiEvent.ErrorDialogEvent(
                        throwable = throwable,
                        message = "인증에 실패했어요",
                        onResult = VerificationErrorAction(viewModel)
                    )
                )
            }
        }
    }
}
