/*
 * Opens a URL in a Custom Tab and later accepts only a returning link that matches the expected
 * callback. dispatch must run first: it stores the callback address and the opened URL's state,
 * which extractParams compares with the incoming intent to return its URL or null.
 */
package auth2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.deeplink4.DeepLinkHandler
import java.lang.ref.WeakReference
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Redirect callback deep link handler
 */
class RedirectCallbackHandler(
    activity: Activity,
) : DeepLinkHandler() {
    private val activityRef = WeakReference(activity)
    private var callbackUri: Uri? = null
    /**
     * Null when the opened URL has no state parameter; the returning link's state is then not
     * checked.
     */
    private var state: String? = null

    override fun dispatch(
        key: String,
        extra: String?,
        callback: String?,
    ) {
        val uri = Uri.parse(key)
        callbackUri = callback?.let { Uri.parse(it) }
        state = uri.getQueryParameter("state")
        activityRef.get()?.let { hostActivity ->
            try {
                CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(hostActivity, uri)
            } catch (e: ActivityNotFoundException) {
                // No activity can open the link
                hostActivity.finish()
            }
        }
    }

    override fun extractParams(intent: Intent): Map<String, Any?> =
        buildMap {
            val uri = intent.data
            val callbackUrl = callbackUri
            val callbackValid =
                uri != null && callbackUrl != null &&
                    uri.scheme == callbackUrl.scheme &&
                    uri.host == callbackUrl.host &&
                    uri.path == callbackUrl.path &&
                    (state == null || uri.getQueryParameter("state") == state)
            put("callback_url", if (callbackValid) uri?.toString() else null)
        }
}
