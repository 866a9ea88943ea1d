package co.vellezo.offerwall.nativeplacement

import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.nativead.AONativeAdOptions
import co.vellezo.offerwall.nativead.listener.VellezoNativeAdFailureCallback
import co.vellezo.offerwall.nativead.listener.VellezoNativeAdsSuccessCallback

/**
 * Loads native ads and delivers the result through callbacks.
 *
 * Any failure is logged and passed to [failureCallback] when one is set.
 */
internal suspend fun loadNativeAds(
    count: Int,
    options: AONativeAdOptions?,
    successCallback: VellezoNativeAdsSuccessCallback,
    failureCallback: VellezoNativeAdFailureCallback?,
) {
    try {
        val nativeAds = NativeAdsFetcher.fetchNativeAds(NativeAdOrigin.Native, count, options)
        // An exception thrown inside onSuccess is also caught and goes to failureCallback.
        successCallback.onSuccess(nativeAds)
    } catch (e: Exception) {
        AOLogger.e("Failed to load native ads: ${e.message}")
        // With no failure callback, the error is only logged.
        failureCallback?.onFailure(e)
    }
}
