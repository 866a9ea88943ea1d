/*
 * Appends each rewarded ad result to AdUtils.pendingRequests inside a SoftReference, which the
 * collector may clear under memory pressure.
 */
package app.webview.bridge

import ads.AdResult
import ads.AdUtils
import java.lang.ref.SoftReference

class SoftBoundsHolderAddLambda : (AdResult.RewardedResult) -> Unit {
    override fun invoke(holder: AdResult.RewardedResult) {
        AdUtils.pendingRequests.add(SoftReference(holder))
    }
}
