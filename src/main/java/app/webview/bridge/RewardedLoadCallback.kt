/*
 * Acts on a rewarded-ad load result only while its request id is still in the loading set. A
 * loaded ad is stored for AdShowHandler and the page receives onAdLoaded. A failure sends a "load"
 * failure with the error code.
 */
package app.webview.bridge

import com.garlatec.android.ui.widget.webView.WebViewJsBridge
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    private val host: WebViewJsBridge,
    private val requestId: String
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        if (!host.loadingAdUnitIds.remove(requestId)) return
        host.pendingCallbacks[requestId] = rewardedAd
        host.callBridgeWithParams("onAdLoaded", requestId)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (!host.loadingAdUnitIds.remove(requestId)) return
        host.notifyAdFailed(requestId, "load", loadAdError.code.toString())
    }
}
