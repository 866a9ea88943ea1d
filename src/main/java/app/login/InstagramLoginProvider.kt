/*
 * Runs the same browser-based authorization-code flow as FacebookLoginProvider against Instagram's
 * endpoints, with a default business scope and an extra parameter that forces re-authentication.
 * dispatch stores the redirect URI it used before launching. extractParams later returns that URI
 * with the code read from the redirect intent.
 */
package app.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.deeplink4.DeepLinkHandler
import java.lang.ref.WeakReference
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ResponseTypeValues

class InstagramLoginProvider(activity: Activity) : DeepLinkHandler() {

    private val activityRef = WeakReference(activity)
    private var usedRedirectUri = "https://app.example/oauth2/instagram"

    override fun dispatch(
        key: String,
        scope: String?,
        redirectUri: String?
    ) {
        val config = net.openid.appauth.AuthorizationServiceConfiguration(
            Uri.parse("https://www.instagram.com/oauth/authorize"),
            Uri.parse("https://api.instagram.com/oauth/access_token"),
            null,
            null
        )
        // extractParams reports the redirect URI used here.
        val redirectUriObj = redirectUri?.let { Uri.parse(it) } ?: Uri.parse("https://app.example/oauth2/instagram")
        usedRedirectUri = redirectUriObj.toString()
        val requestBuilder = AuthorizationRequest.Builder(
            config,
            key,
            ResponseTypeValues.CODE,
            redirectUriObj
        ).apply {
            setScope(scope ?: "instagram_business_basic")
            setAdditionalParameters(
                mapOf("force_reauth" to "true"),
            )
        }

        val request = requestBuilder.build()
        // The redirect URI is recorded above even when this returns early, so extractParams
        // reports it although no login was launched.
        val activity = activityRef.get() ?: return
        val service = AuthorizationService(activity)
        // The intent is taken from the service before the service is disposed, and then it is
        // started on the activity.
        val intent = service.getAuthorizationRequestIntent(request)
        service.dispose()
        activity.startActivity(intent)
    }

    override fun extractParams(intent: Intent): Map<String, Any?> {
        val extracts = buildMap<String, Any?> {
            this["redirect_uri"] = usedRedirectUri
            // Null when the intent has no data URI, or when the URI has no code parameter, such as
            // a redirect that carries only an error.
            this["auth_code"] = intent.data?.getQueryParameter("code")
        }
        return extracts
    }
}
