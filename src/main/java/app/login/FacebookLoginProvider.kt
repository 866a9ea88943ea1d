/*
 * Starts a Facebook OAuth login that returns an authorization code, using AppAuth to open the
 * authorization page, and later reads that code from the redirect intent. dispatch builds the
 * request, stores the redirect URI it chose in usedRedirectUri and launches the page.
 * extractParams returns that URI with the code, so it reports the default URI unless dispatch ran
 * first with another one. The token endpoint is only configured here, and no token exchange
 * happens.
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

class FacebookLoginProvider(activity: Activity): DeepLinkHandler() {

    /**
     * A weak reference does not keep the activity alive. Once the activity is collected, dispatch
     * returns before launching anything, though usedRedirectUri has already been updated.
     */
    private val activityRef = WeakReference(activity)
    private var usedRedirectUri = "https://app.example/oauth2/facebook"

    override fun dispatch(
        key: String,
        scope: String?,
        redirectUri: String?
    ) {
        val config = net.openid.appauth.AuthorizationServiceConfiguration(
            Uri.parse("https://www.facebook.com/v23.0/dialog/oauth"),
            Uri.parse("https://graph.facebook.com/v23.0/oauth/access_token"),
            null,
            null
        )
        // extractParams reports the redirect URI used here.
        val redirectUriObj = redirectUri?.let { Uri.parse(it) } ?: Uri.parse("https://app.example/oauth2/facebook")
        usedRedirectUri = redirectUriObj.toString()
        // key becomes the AppAuth client ID, and CODE asks for an authorization code in the
        // redirect.
        val requestBuilder = AuthorizationRequest.Builder(
            config,
            key,
            ResponseTypeValues.CODE,
            redirectUriObj
        ).apply {
            setScope(
                scope ?: "public_profile, email, instagram_basic, business_management, pages_show_list"
            )
            setDisplay("page")
            setAdditionalParameters(
                mapOf(
                    "extras" to "%7B%22setup%22%3A%7B%22channel%22%3A%22IG_API_ONBOARDING%22%7D%7D"
                ),
            )
        }

        val request = requestBuilder.build()
        val activity = activityRef.get() ?: return
        val service = AuthorizationService(activity)
        val intent = try {
            service.getAuthorizationRequestIntent(request)
        } finally {
            // finally disposes the service even when building the intent throws.
            service.dispose()
        }
        activity.startActivity(intent)
    }

    override fun extractParams(intent: Intent): Map<String, Any?> {
        val extracts = buildMap<String, Any?> {
            this["redirect_uri"] = usedRedirectUri
            this["auth_code"] = intent.data?.getQueryParameter("code")
        }
        return extracts
    }
}
