/*
 * Appends each interstitial ad result to AdUtils.pendingCallbacks inside a SoftReference, which
 * the collector may clear under memory pressure.
 */
package app.webview.bridge

import ads.AdResult
import ads.AdUtils
import java.lang.ref.SoftReference

class SoftHolderAddLambda : (AdResult.InterstitialResult) -> Unit {
    override fun invoke(holder: AdResult.InterstitialResult) {
        AdUtils.pendingCallbacks.add(SoftReference(holder))
    }
}
