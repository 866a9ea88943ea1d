/*
 * Handles the error dialog's result after a sign-in failure by error code. Codes 4, 9 and 8 open
 * sign-up with per-channel flags, or a conflict-phone dialog for KAKAO on code 4. Any other code
 * launches processRequest.
 */
package app.signup2

import channel.SignChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class SignInResultHandler(
    private val signInViewModel: SignInFlowPresenter,
    private val signChannel: SignChannel,
    private val tokenRef: Ref.ObjectRef<String?>
) : (String?, String?, String?) -> Boolean {
    override fun invoke(code: String?, message: String?, error: String?): Boolean {
        // Read at call time, so this is the token the reference holds when the dialog result
        // arrives.
        val accessToken = tokenRef.element
        val screenContext = signInViewModel.screenContext

        // 처리한 에러 코드면 true, 코드가 없거나 그 외 코드면 false를 돌려줍니다.
        return when (code?.toInt()) {
            // A non-numeric code makes toInt throw before any branch is chosen.
            null -> false
            4 -> {
                when (signChannel) {
                    SignChannel.KAKAO -> {
                        screenContext.launch { showConflictPhoneDialog(signInViewModel) }
                    }
                    else -> {
                        signInViewModel.openSignUp(signChannel, accessToken, true, false, false)
                    }
                }
                true
            }
            // The third flag is true only for APPLE and the fourth for KAKAO or APPLE; for
            // example, KAKAO gives false, true, false.
            9 -> {
                signInViewModel.openSignUp(
                    signChannel, accessToken, signChannel == SignChannel.APPLE,
                    signChannel == SignChannel.KAKAO || signChannel == SignChannel.APPLE,
                    false
                )
                true
            }
            // The last two flags are both true only for KAKAO; every other channel gets false,
            // false, false.
            8 -> {
                signInViewModel.openSignUp(
                    signChannel, accessToken, false,
                    signChannel == SignChannel.KAKAO, signChannel == SignChannel.KAKAO
                )
                true
            }
            else -> {
                // The request is relaunched, but false is still returned.
                screenContext.launch { processRequest(signInViewModel, signChannel) }
                false
            }
        }
    }
}
