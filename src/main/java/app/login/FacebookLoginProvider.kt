package app.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.deeplink4.DeepLinkHandler
import java.lang.ref.WeakReference
import kc0.f_2
import kc0.h_2
import kc0.l_2

class FacebookLoginProvider(activity: Activity): DeepLinkHandler() {

    private val activityRef = WeakReference(activity)
    private val intentBuilder by lazy { h_2(activity) }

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
        // extractParams always reports the default redirect URI, even when a different redirectUri
        // was passed here.
        val redirectUriObj = redirectUri?.let { Uri.parse(it) } ?: Uri.parse("https://app.example/oauth2/facebook")
        val requestBuilder = f_2.a_2(
            config,
            key,
            redirectUriObj
        ).apply {
            // This default scope list is used only when the caller passes null, and it is sent as
            // this exact string.
            c(
                scope ?: "public_profile, email, instagram_basic, business_management, pages_show_list"
            )
            l_2.b("page", "display must be null or not empty")
            c = "page"
            m = kc0.a_2.a(
                mapOf(
                    "extras" to "%7B%22setup%22%3A%7B%22channel%22%3A%22IG_API_ONBOARDING%22%7D%7D"
                ),
                f_2.s
            )
        }

        val request = requestBuilder.a()
        val intent = intentBuilder.a(request)
        // If the activity has already been collected, no login screen starts and the caller is not
        // told.
        activityRef.get()?.startActivity(intent)
    }

    override fun extractParams(intent: Intent): Map<String, Any?> {
        val extracts = buildMap<String, Any?> {
            this["redirect_uri"] = "https://app.example/oauth2/facebook"
            // This is null when the callback has no data URI or no code query parameter.
            this["auth_code"] = intent.data?.getQueryParameter("code")
        }
        return extracts
    }
}
