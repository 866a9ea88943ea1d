/*
 * Each shown, dismissed and clicked event calls the page bridge with its own function name and the
 * request id. A failure to show goes through notifyAdFailed with stage "show" and the ad error
 * code as a string.
 */
package app.webview.bridge

import com.garlatec.android.ui.widget.webView.WebViewJsBridge
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Forwards full-screen ad lifecycle events of one request to the page. */
class FullScreenAdCallback(
    private val host: WebViewJsBridge,
    private val requestId: String
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        host.callBridgeWithParams("onAdShown", requestId)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        host.notifyAdFailed(requestId, "show", adError.code.toString())
    }

    override fun onAdDismissedFullScreenContent() {
        host.callBridgeWithParams("onAdClosed", requestId)
    }

    override fun onAdClicked() {
        host.callBridgeWithParams("onAdClicked", requestId)
    }
}
