/*
 * Starts a Google OAuth authorization-code request with PKCE and later hands back what the token
 * exchange needs. dispatch uses key as the client ID, records the redirect address and launches
 * the browser intent; extractParams, called afterwards with the returning intent, reports that
 * address, the verifier and the code. The verifier is fixed per instance, so repeated requests
 * from one launcher share it.
 */
package auth2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.deeplink4.DeepLinkHandler
import java.lang.ref.WeakReference
import java.security.SecureRandom
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

/**
 * Use AppAuth to perform Google OAuth2 with PKCE
 */
class GoogleOAuthLauncher(
    activity: Activity,
) : DeepLinkHandler() {
    private val activityRef = WeakReference(activity)
    // Redirect address sent with the last authorization request
    private var usedRedirectUri: String = "https://shop.example/oauth2/google"
    // Random 64-byte code verifier, URL-safe Base64 without padding or line breaks
    private val codeVerifier: String =
        ByteArray(64).let { bytes ->
            SecureRandom().nextBytes(bytes)
            // 64 random bytes encode to 86 characters without padding, inside the 43 to 128
            // character range PKCE allows.
            Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
        }

    override fun dispatch(
        key: String,
        extra: String?,
        callback: String?,
    ) {
        // Hard coded access to Google OAuth2 endpoints
        val config = AuthorizationServiceConfiguration(
            Uri.parse("https://accounts.google.com/o/oauth2/auth"),
            Uri.parse("https://oauth2.googleapis.com/token"),
            null,
            null,
        )
        val redirectUri = callback?.let { Uri.parse(it) } ?: Uri.parse("https://shop.example/oauth2/google")
        // Stored so extractParams returns the exact redirect the request carried, which the token
        // exchange must repeat.
        usedRedirectUri = redirectUri.toString()
        val request = AuthorizationRequest.Builder(config, key, ResponseTypeValues.CODE, redirectUri).apply {
            // Split the scope string by any number of consecutive spaces
            when {
                // Without extra, the two fixed YouTube scopes are requested instead.
                extra != null -> setScope(extra)
                else -> setScopes(
                    "https://www.googleapis.com/auth/youtube.readonly",
                    "https://www.googleapis.com/auth/youtube.force-ssl"
                )
            }
            setCodeVerifier(this@GoogleOAuthLauncher.codeVerifier)
            // Forcing consent together with offline access asks Google to issue a refresh token.
            setPrompt("consent")
            setAdditionalParameters(mapOf("access_type" to "offline"))
        }.build()
        // If the activity is gone, nothing is started.
        val activity = activityRef.get() ?: return
        val service = AuthorizationService(activity)
        // The service is only needed to build the intent, so it is disposed even if building
        // throws.
        val intent = try {
            service.getAuthorizationRequestIntent(request)
        } finally {
            service.dispose()
        }
        activity.startActivity(intent)
    }

    override fun extractParams(intent: Intent): Map<String, Any?> =
        buildMap {
            put("redirect_uri", usedRedirectUri)
            put("code_verifier", codeVerifier)
            // Null when the returning intent has no data or no code parameter.
            put("auth_code", intent.data?.getQueryParameter("code"))
        }
}
