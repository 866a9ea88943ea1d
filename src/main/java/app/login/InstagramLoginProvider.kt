package app.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.deeplink4.DeepLinkHandler
import java.lang.ref.WeakReference
import kc0.f_2
import kc0.h_2

class InstagramLoginProvider(activity: Activity) : DeepLinkHandler() {

    private val activityRef = WeakReference(activity)
    private val intentBuilder by lazy { h_2(activity) }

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
        // extractParams always reports this default, even when another redirectUri was passed
        // here.
        val redirectUriObj = redirectUri?.let { Uri.parse(it) } ?: Uri.parse("https://app.example/oauth2/instagram")
        val requestBuilder = f_2.a_2(
            config,
            key,
            redirectUriObj
        ).apply {
            // This default scope is used only when the caller passes null.
            c(scope ?: "instagram_business_basic")
            m = kc0.a_2.a(
                mapOf("force_reauth" to "true"),
                f_2.s
            )
        }

        val request = requestBuilder.a()
        val intent = intentBuilder.a(request)
        // If the activity is gone, nothing is started and the caller is not told.
        activityRef.get()?.startActivity(intent)
    }

    override fun extractParams(intent: Intent): Map<String, Any?> {
        val extracts = buildMap<String, Any?> {
            this["redirect_uri"] = "https://app.example/oauth2/instagram"
            // This is null when the callback carries no data URI or no code parameter.
            this["auth_code"] = intent.data?.getQueryParameter("code")
        }
        return extracts
    }
}
