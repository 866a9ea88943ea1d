/*
 * Runs the login flow for one SignChannel and suspends until it yields an access-token string.
 * Kakao delegates to SocialLoginService.startKakaoLogin. Naver, Facebook and Apple each wrap their
 * SDK's callback API in suspendCancellableCoroutine and hand the continuation to the matching
 * callback class, which resumes it with the token or an exception. Any other channel throws
 * NoSuchElementException with the channel's name.
 */
package app.auth3

import android.app.Activity
import channel.SignChannel
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.navercorp.nid.NaverIdLoginSDK
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SocialLoginLambda(
    private val provider: SignChannel,
    private val viewModel: SocialLoginService,
    private val activity: Activity
) {
    internal suspend operator fun invoke(): String {
        return when (provider) {
            SignChannel.KAKAO -> viewModel.startKakaoLogin(com.kakao.sdk.user.UserApiClient.instance, activity)
            SignChannel.NAVER -> suspendCancellableCoroutine { naverContinuation ->

                val callback = NaverLoginCallback(naverContinuation)

                // Shows the SDK's login screen, or reports that the SDK was never initialized.
                NaverIdLoginSDK.authenticate(activity, callback)
            }
            SignChannel.FACEBOOK -> suspendCancellableCoroutine { facebookContinuation ->

                val loginManager = LoginManager.getInstance()

                // AccessToken 유형 기반 로그인 상태 체크, null이면 미로그인
                val accessToken = AccessToken.getCurrentAccessToken()?.token

                // Access Token 유무에 맞게 분기, null|not null
                accessToken?.let {
                    // An existing Facebook session is reused: its token returns at once, and no
                    // callback is registered and no login screen is shown.
                    facebookContinuation.resume(it)
                } ?: run {

                    // FacebookLoginCallback is reached only through viewModel.callbackManager, so
                    // that manager must be the one that receives the activity's login result.
                    loginManager.registerCallback(
                        viewModel.callbackManager,
                        FacebookLoginCallback(facebookContinuation)
                    )

                    loginManager.logInWithReadPermissions(
                        activity,
                        listOf(
                            "email",
                            "public_profile"
                        )
                    )
                }
            }
            SignChannel.APPLE -> suspendCancellableCoroutine { continuation ->
                FirebaseAuth.getInstance().let { firebaseAuth ->
                    val builder = viewModel.loginHelper.value as com.google.firebase.auth.OAuthProvider.Builder
                    val oAuthProvider = builder.build()
                    // Only one sign-in may be pending: a later call fails at once.
                    val pendingTask: Task<com.google.firebase.auth.AuthResult> =
                        firebaseAuth.startActivityForSignInWithProvider(activity, oAuthProvider)

                    // On success AppleFirebaseSignInHandler goes on to fetch a Firebase ID token,
                    // so the string returned for Apple is that token.
                    pendingTask
                        .addOnSuccessListener(SuccessCallbackAdapter(AppleFirebaseSignInHandler(continuation)))
                        .addOnCanceledListener(AppleSignInCancelListener(continuation))
                        .addOnFailureListener(AppleSignInErrorListener(continuation))
                }
            }
            else -> throw NoSuchElementException(provider.name)
        }
    }
}
