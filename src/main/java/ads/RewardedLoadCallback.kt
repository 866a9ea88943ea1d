/*
 * Receives the outcome of a rewarded ad load. A failure goes to AdUtils.sendLoadFailure. A loaded
 * ad is wrapped in AdResult.RewardedResult and passed to onAdLoaded, and the page's onGADLoaded
 * handler, if one is named, is posted afterwards.
 */
package ads

import android.webkit.WebView
import app.webview.bridge.SoftBoundsHolderAddLambda
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import org.json.JSONObject

class RewardedLoadCallback(
    @JvmField val events: JSONObject,
    @JvmField val webView: WebView,
    @JvmField val onAdLoaded: SoftBoundsHolderAddLambda
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdUtils.initialized
        AdUtils.sendLoadFailure(events, webView, adError)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        // The ad is handed over first, so the receiver holds it before the page is told it loaded.
        onAdLoaded.invoke(AdResult.RewardedResult(ad))
        AdUtils.initialized
        val events = events
        if (events.has("onGADLoaded")) webView.post(AdLoadedScript(webView, events))
    }
}
