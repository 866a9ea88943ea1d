/*
 * Relays full-screen ad lifecycle events (shown, impression, click, dismissal and show failure) to
 * the page's JavaScript. Each override first checks whether the events object names a handler for
 * that event. If it does, it posts a script runnable onto the WebView's UI thread. On dismissal,
 * the onDismissed lambda runs first, before any script is posted.
 */
package ads

import android.webkit.WebView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import org.json.JSONObject

class FullScreenCallback(
    @JvmField val events: JSONObject,
    @JvmField val webView: WebView,
    @JvmField val onDismissed: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        val events = events
        if (events.has("onGADClicked")) {
            webView.post(ClickedScript(webView, events))
        }
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // This runs even when the page registered no dismissal handler, so the caller's follow-up
        // never depends on the page.
        onDismissed.invoke()
        val events = events
        if (events.has("onGADDismissedFullScreenContent")) {
            webView.post(DismissedFullScreenScript(webView, events))
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val events = events
        if (events.has("onGADFailedToShowFullScreenContent")) {
            val value = JSONObject()
            // Only the error's message is forwarded. The code and domain are dropped.
            value.put("errorMessage", adError.message)
            webView.post(FailedToShowScript(webView, events, value))
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val events = events
        if (events.has("onGADImpression")) {
            webView.post(ImpressionScript(webView, events))
        }
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        val events = events
        if (events.has("onGADShowedFullScreenContent")) {
            webView.post(ShowedFullScreenScript(webView, events))
        }
    }
}
