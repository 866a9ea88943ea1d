/*
 * On success, the interstitial is stored in the stored-ad map under its request id for
 * AdShowHandler to show later, and the page receives onAdLoaded. On failure, a "load" failure is
 * sent with the error code.
 */
package app.webview.bridge

import com.garlatec.android.ui.widget.webView.WebViewJsBridge
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Interstitial load callback. Results are only reported while the request
 * is still marked as loading.
 */
class InterstitialLoadCallback(
    private val host: WebViewJsBridge,
    private val requestId: String
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // remove returns false once AdCleanupHandler has cleared the id, so a late result is
        // dropped without being stored.
        if (!host.loadingAdUnitIds.remove(requestId)) return
        host.pendingCallbacks[requestId] = interstitialAd
        host.callBridgeWithParams("onAdLoaded", requestId)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (!host.loadingAdUnitIds.remove(requestId)) return
        host.notifyAdFailed(requestId, "load", loadAdError.code.toString())
    }
}
