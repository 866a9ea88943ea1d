/*
 * Sets up the Facebook, Kakao and Naver SDKs from the application's manifest meta-data at
 * construction, then serves as the handler that starts, revokes and cleans up social sign-ins.
 * Logins and sign-outs switch to the main dispatcher because the SDKs open UI. Kakao login is
 * adapted into a suspend call that falls back from KakaoTalk to account login. Facebook activity
 * results reach the lazily created callback manager through handleActivityResult. resolveState
 * deletes the current Firebase user.
 */
package app.auth3

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import channel.SignChannel
import activity.ActivityResultHandler
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.user.UserApiClient
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthLogin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import kotlin.coroutines.resume

class SocialLoginService(
    private val application: Application,
    private val resetStore: Boolean,
    private val appName: String
) : ActivityResultHandler {

    /**
     * Created on first access; handleActivityResult forwards every activity result here.
     */
    internal val callbackManager by lazy {
        CallbackManager.Factory.create()
    }

    // The "apple.com" provider builder of the Apple sign-in, made on first use.
    internal val loginHelper = lazy(AppleSignInProvider())

    /**
     * When the meta-data bundle is absent, no SDK is set up and nothing is thrown. Otherwise the
     * Facebook app id, the Kakao app key and the Naver id and secret are each required, and a
     * missing one throws IllegalStateException.
     */
    init {
        val metaData =
            application.packageManager.getApplicationInfo(
                application.packageName,
                PackageManager.GET_META_DATA
            ).metaData

        if (metaData != null) {
            metaData.getString("com.meltatec.feature.auth.facebook.appid")
                ?.also { fbId ->
                    FacebookSdk.setApplicationId(fbId)
                    // Login defaults: the audience is everyone, and the native app login falls
                    // back to the web.
                    LoginManager.getInstance().apply {
                        setDefaultAudience(DefaultAudience.EVERYONE)
                        setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
                    }
                } ?: run {
                throw IllegalStateException("AndroidManifest com.meltatec.feature.auth.facebook.appid meta-data를 등록해주세요")
            }

            metaData.getString("com.kakao.sdk.AppKey")
                ?.also { appKey ->
                    try {
                        KakaoSdk.init(application, appKey)
                    } catch (e: NullPointerException) {
                        // Initialization failures are ignored.
                    }
                }
                ?: throw IllegalStateException("AndroidManifest com.kakao.sdk.AppKey meta-data를 등록해주세요")

            val clientId = metaData.getString("com.meltatec.feature.auth.naver.id")
            val clientSecret = metaData.getString("com.meltatec.feature.auth.naver.secret")
            val naverLoginSdk = if (clientId != null && clientSecret != null) {
                // With resetStore set, any stored Naver login is logged out before the SDK is
                // initialized.
                if (resetStore) {
                    NaverIdLoginSDK.logout()
                }
                NaverIdLoginSDK.initialize(application, clientId, clientSecret, appName)
                NaverIdLoginSDK
            } else {
                null
            }
            // naverLoginSdk is null only when the id or the secret is missing.
            if (naverLoginSdk == null) {
                throw IllegalStateException("AndroidManifest com.meltatec.feature.auth.naver.id,com.meltatec.feature.auth.naver.secret meta-data를 등록해주세요")
            }
        }
    }

    // Logs in with KakaoTalk when it is available and falls back to the Kakao account login on an auth error.
    internal suspend fun startKakaoLogin(userApiClient: UserApiClient, activity: Activity): String {
        val kakaoTalkInstalled = userApiClient.isKakaoTalkLoginAvailable(activity)
        return try {
            requestKakaoToken(userApiClient, activity, kakaoTalkInstalled)
        } catch (e: AuthError) {
            ErrorLogger.logFailure(e, "앱설치유무:$kakaoTalkInstalled")
            // If KakaoTalk was unavailable, the first attempt already used the account login, so
            // this repeats it; an AuthError here reaches the caller.
            requestKakaoToken(userApiClient, activity, false)
        }
    }

    /**
     * Wraps the Kakao callback as a suspend call. An error is thrown to the caller; with neither a
     * token nor an error the call is cancelled.
     */
    private suspend fun requestKakaoToken(
        userApiClient: UserApiClient,
        activity: Activity,
        useKakaoTalk: Boolean
    ): String = suspendCancellableCoroutine { continuation ->
        val callback = KakaoLoginCallback(continuation)
        if (useKakaoTalk) {
            userApiClient.loginWithKakaoTalk(activity, callback = callback)
        } else {
            userApiClient.loginWithKakaoAccount(activity, callback = callback)
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns whether the Facebook callback manager consumed the result.
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs on Main because SDK login opens UI. A channel other than Kakao, Naver, Facebook and Apple
     * throws NoSuchElementException.
     */
    override suspend fun runInActivity(type: SignChannel, activity: Activity): String? =
        withContext(Dispatchers.Main) {
            SocialLoginLambda(type, this@SocialLoginService, activity)()
        }

    // Deletes the current Firebase user; resumes at once when there is none.
    override suspend fun resolveState() = suspendCancellableCoroutine<Unit> { con ->
        val user = FirebaseAuth.getInstance().currentUser
        // The listener receives the continuation, so resuming after the deletion is left to it.
        val authListener = user?.delete()?.addOnCompleteListener(AppleWithdrawCompleteListener(con))

        // Without a signed-in user there is nothing to delete, so the coroutine resumes
        // immediately.
        if (user == null || authListener == null) {
            con.resume(Unit)
        }
    }

    override suspend fun runFlow(type: SignChannel) {
        withContext(Dispatchers.Main) {
            // Signs out of or unlinks the given channel; any other channel is a no-op.
            when (type) {
                SignChannel.NAVER -> {
                    val naverOAuthLogin = NidOAuthLogin()
                    val unlinkCallback = NaverUnlinkCallback()
                    // Revokes the Naver token on the server; failures are only logged.
                    naverOAuthLogin.callDeleteTokenApi(unlinkCallback)
                }
                SignChannel.FACEBOOK -> {
                    // Logs out only when a Facebook access token is present.
                    AccessToken.getCurrentAccessToken()?.let {
                        LoginManager.getInstance().logOut()
                    }
                }
                SignChannel.KAKAO -> {
                    // The unlink result is ignored.
                    UserApiClient.instance.unlink { }
                }
                SignChannel.APPLE -> {
                    // Only signs out of Firebase; the user is deleted in resolveState.
                    FirebaseAuth.getInstance().signOut()
                }
                else -> Unit
            }
        }
    }
}
