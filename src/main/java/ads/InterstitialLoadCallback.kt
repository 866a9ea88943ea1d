/*
 * Receives the outcome of an interstitial load. A failure goes to AdUtils.sendLoadFailure. A
 * loaded ad is wrapped in AdResult.InterstitialResult and passed to onAdLoaded, and the page's
 * onGADLoaded handler, if one is named, is posted afterwards.
 */
package ads

import android.webkit.WebView
import app.webview.bridge.SoftHolderAddLambda
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.json.JSONObject

class InterstitialLoadCallback(
    @JvmField val events: JSONObject,
    @JvmField val webView: WebView,
    @JvmField val onAdLoaded: SoftHolderAddLambda
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdUtils.initialized
        AdUtils.sendLoadFailure(events, webView, adError)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // The ad is handed over first, so the receiver holds it before the page is told it loaded.
        onAdLoaded.invoke(AdResult.InterstitialResult(ad))
        AdUtils.initialized
        val events = events
        if (events.has("onGADLoaded")) webView.post(AdLoadedScript(webView, events))
    }
}
