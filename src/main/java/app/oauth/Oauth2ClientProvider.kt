/*
 * Supplies the deep link handler for an OAuth2 redirect by looking up the activity's clients map
 * by the intent's "type" extra.
 */
package app.oauth

import app.deeplink4.DeepLinkHandler
import com.meltatec.feature.oauth2.ui.Oauth2RedirectActivity

internal class Oauth2ClientProvider(
    private val activity: Oauth2RedirectActivity,
) : () -> DeepLinkHandler {
    override fun invoke(): DeepLinkHandler {
        val deepLinkHandler = activity.clients[activity.intent.getStringExtra("type")]
        // A missing extra, an unregistered type or a null from get() all throw
        // IllegalStateException.
        return deepLinkHandler?.get() ?: throw IllegalStateException("Oauth2Client not found")
    }
}
