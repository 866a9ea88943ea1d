package app.auth3

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import channel.SignChannel
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.zzaen
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.GenericIdpActivity
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import com.navercorp.nid.oauth.NidOAuthLoginState
import com.navercorp.nid.NaverIdLoginSDK
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SocialLoginLambda(
    private val provider: SignChannel,
    private val viewModel: SocialLoginService,
    private val activity: Activity
) {
    /**
     * Returns the provider's token string; any provider other than the four listed throws
     * NoSuchElementException.
     */
    internal suspend operator fun invoke(): String {
        return when (provider) {
            SignChannel.KAKAO -> viewModel.startKakaoLogin(com.kakao.sdk.user.UserApiClient.c.value as com.kakao.sdk.user.UserApiClient, activity)
            SignChannel.NAVER -> suspendCancellableCoroutine { naverContinuation ->

                val callback = NaverLoginCallback(naverContinuation)

                // Resolve the login state from the values stored by the SDK
                val loginState = if (!NaverIdLoginSDK.b().isNullOrEmpty() && !NaverIdLoginSDK.c().isNullOrEmpty()) {
                    val accessToken = NaverIdLoginSDK.a()
                    val refreshToken = NaverIdLoginSDK.e()
                    // A stored access token wins over a refresh token; with neither, the user must
                    // log in again.
                    when {
                        !accessToken.isNullOrEmpty() -> NidOAuthLoginState.OK
                        !refreshToken.isNullOrEmpty() -> NidOAuthLoginState.NEED_REFRESH_TOKEN
                        else -> NidOAuthLoginState.NEED_LOGIN
                    }
                } else {
                    NidOAuthLoginState.NEED_INIT
                }

                if (loginState == NidOAuthLoginState.NEED_INIT) {
                    //SDK 초기화 체크
                    Toast.makeText(activity.applicationContext, "SDK 초기화가 필요합니다.", Toast.LENGTH_SHORT).show()
                } else {
                    // The callback is stored before the bridge activity is started.
                    i70.a_2.b = callback
                    val orientation = activity.resources.configuration.orientation
                    val intent = Intent(activity, NidOAuthBridgeActivity::class.java)
                    intent.putExtra("orientation", orientation)
                    activity.startActivity(intent)
                    // Zero for both animation resources means the transition has no animation.
                    activity.overridePendingTransition(0, 0)
                }
            }
            SignChannel.FACEBOOK -> suspendCancellableCoroutine { facebookContinuation ->

                val loginManager = LoginManager.getInstance()

                // AccessToken 유형 기반 로그인 상태 체크, null이면 미로그인
                val accessToken = AccessToken.getCurrentAccessToken()?.token

                // Access Token 유무에 맞게 분기, null|not null
                accessToken?.let {
                    // The cached token is returned at once; no callback is registered and no login
                    // screen is shown.
                    facebookContinuation.resume(it)
                } ?: run {

                    // Registered before login starts, so the result on viewModel.callbackManager
                    // reaches FacebookLoginCallback.
                    loginManager.registerCallback(
                        viewModel.callbackManager,
                        FacebookLoginCallback(facebookContinuation)
                    )

                    // Requests only the email and public_profile read permissions.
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
                    val oAuthProvider = com.google.firebase.auth.OAuthProvider(builder.a)
                    val source = TaskCompletionSource<com.google.firebase.auth.AuthResult>()
                    val registrar = firebaseAuth.o.b
                    // Only one sign-in may be pending: this branch sets registrar.a to true, so a
                    // later call fails at once with status 17057.
                    val pendingTask: Task<com.google.firebase.auth.AuthResult> = if (!registrar.a) {
                        val receiver = u30.z_2(registrar, activity, source, firebaseAuth)
                        registrar.b = receiver
                        // The receiver, built with source and firebaseAuth, is registered before
                        // the sign-in activity starts.
                        q7.a_2.a(activity).b(
                            receiver,
                            IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT")
                        )
                        registrar.a = true
                        val applicationContext = activity.applicationContext
                        com.google.android.gms.common.internal.Preconditions.i(applicationContext)
                        // commit() writes synchronously, so the app name is stored before
                        // GenericIdpActivity is launched.
                        val editor = applicationContext.getSharedPreferences(
                            "com.google.firebase.auth.internal.ProcessDeathHelper",
                            0
                        ).edit()
                        val firebaseApp = firebaseAuth.a
                        firebaseApp.a()
                        editor.putString("firebaseAppName", firebaseApp.b)
                        editor.commit()
                        val intent = Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN")
                        intent.setClass(activity, GenericIdpActivity::class.java)
                        // Package and class are set explicitly so only this app's
                        // GenericIdpActivity receives the intent.
                        intent.setPackage(activity.packageName)
                        intent.putExtras(oAuthProvider.a)
                        activity.startActivity(intent)
                        source.task
                    } else {
                        // A sign-in flow is already pending
                        Tasks.forException(zzaen.zza(Status(17057, null, null, null)))
                    }

                    // Cancel and failure both resume with UserCancelException; success goes on to
                    // a second Firebase sign-in for the token.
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
