/*
 * Shows the ad stored for the ad unit id passed as args, on the bridge's activity. The ad is
 * removed from the stored-ad map before it is shown, so each loaded ad is shown at most once. A
 * missing ad, or a missing activity, reports a NOT_READY show failure to the page.
 */
package app.webview.bridge

import com.garlatec.android.ui.widget.webView.WebViewJsBridge
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

class AdShowHandler(
    private val host: WebViewJsBridge
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any?) {
        val adUnitId = args as String
        val ad = host.pendingCallbacks[adUnitId]
        // Null when there is no activity or it is finishing or destroyed, which leads to the
        // NOT_READY branch.
        val ctxActivity = host.webViewBridgeContext.activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }
        if (ad != null && ctxActivity != null) {
            host.pendingCallbacks.remove(adUnitId)
            when (ad) {
                is RewardedAd -> {
                    ad.fullScreenContentCallback = FullScreenAdCallback(host, adUnitId)
                    ad.show(ctxActivity, RewardListener(host, adUnitId))
                }
                is InterstitialAd -> {
                    ad.fullScreenContentCallback = FullScreenAdCallback(host, adUnitId)
                    ad.show(ctxActivity)
                }
            }
        } else {
            host.notifyAdFailed(adUnitId, "show", "NOT_READY")
        }
    }
}
