/*
 * Turns a sign-in failure into one batched effect that closes the loading dialog and shows a
 * login-failed error dialog.
 */
package app.signup2

import channel.SignChannel
import com.garlatec.android.R
import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.UiEvent
import kotlin.jvm.internal.Ref

/**
 * 로그인 실패 시 로딩을 닫고 에러 다이얼로그를 띄웁니다.
 */
internal class LoginErrorHandler(
    private val signInViewModel: SignInFlowPresenter,
    private val signChannel: SignChannel,
    private val tokenRef: Ref.ObjectRef<String?>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The dialog's action handler shares the same presenter, channel and token reference, so
        // it reads whatever token the reference holds when the action runs.
        signInViewModel.emit(
            EffectBatch(
                DialogEffect.DismissAction(),
                UiEvent.ErrorDialogEvent(
                    throwable = it,
                    dialogTitle = R.string.fail_to_login,
                    actionHandler = SignInResultHandler(signInViewModel, signChannel, tokenRef)
                )
            )
        )
    }
}
