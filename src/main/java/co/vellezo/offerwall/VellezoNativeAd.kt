package co.vellezo.offerwall

import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.nativead.AONativeAd
import co.vellezo.offerwall.nativead.AONativeAdOptions
import co.vellezo.offerwall.nativead.listener.VellezoAllNativeAdsCallback
import co.vellezo.offerwall.nativead.listener.VellezoNativeAdFailureCallback
import co.vellezo.offerwall.nativead.listener.VellezoNativeAdsSuccessCallback
import co.vellezo.offerwall.nativeplacement.loadAllNativeAds
import co.vellezo.offerwall.nativeplacement.loadNativeAds
import co.vellezo.offerwall.nativeplacement.NativeAdOrigin
import co.vellezo.offerwall.nativeplacement.NativeAdsFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Provides APIs to load native ads.
 */
object VellezoNativeAd {

    /**
     * Asynchronously loads native ads for a fixed inventory.
     *
     * @param max Maximum number of native ads to fetch.
     * @param requestOptions Optional ad request configuration options.
     * @param onSuccess Callback invoked with the loaded native ads.
     * @param onFailure Optional failure callback invoked when loading fails.
     */
    fun loadAds(
        max: Int,
        requestOptions: AONativeAdOptions?,
        onSuccess: VellezoNativeAdsSuccessCallback,
        onFailure: VellezoNativeAdFailureCallback? = null,
    ) {
        // Fire-and-forget: returns at once and drops the launched Job, so callers cannot cancel
        // the load. Results arrive only through the callbacks.
        NativeAdsFetcher.scope.launch(
        ) { loadNativeAds(max, requestOptions, onSuccess, onFailure) }
    }

    /**
     * Loads all available native ads for the native origin.
     *
     * @param page Page number.
     * @param size Number of items per page.
     * @param requestOptions Optional ad request configuration options.
     * @param onSuccess Callback invoked with the loaded results.
     * @param onFailure Optional failure callback.
     */
    fun loadAllAds(
        page: Int,
        size: Int,
        requestOptions: AONativeAdOptions?,
        onSuccess: VellezoAllNativeAdsCallback,
        onFailure: VellezoNativeAdFailureCallback? = null,
    ) {
        // Same as the web variant except the origin is NativeAdOrigin.Native.
        NativeAdsFetcher.scope.launch(
        ) { loadAllNativeAds(page, size, requestOptions, NativeAdOrigin.Native, onSuccess, onFailure) }
    }

    /**
     * Loads all available native ads for the web origin.
     * Same behavior as [loadAllAds] but uses [NativeAdOrigin.Web].
     *
     * @param page Page number.
     * @param size Number of items per page.
     * @param requestOptions Optional ad request configuration options.
     * @param onSuccess Callback invoked with the loaded results.
     * @param onFailure Optional failure callback.
     */
    fun loadAllAdsFromWeb(
        page: Int,
        size: Int,
        requestOptions: AONativeAdOptions?,
        onSuccess: VellezoAllNativeAdsCallback,
        onFailure: VellezoNativeAdFailureCallback? = null,
    ) {
        // The only difference from loadAllAds is NativeAdOrigin.Web.
        NativeAdsFetcher.scope.launch(
        ) { loadAllNativeAds(page, size, requestOptions, NativeAdOrigin.Web, onSuccess, onFailure) }
    }

    /**
     * Loads native ads for a fixed inventory using coroutines.
     *
     * @param max Maximum number of ads to load.
     * @param requestOptions Optional ad request options.
     * @return List of loaded [AONativeAd] instances, or an empty list on failure.
     */
    suspend fun loadAds(max: Int, requestOptions: AONativeAdOptions?): List<AONativeAd> {
        // Any Exception ends up as an empty list, so callers cannot tell a failed load from one
        // that simply returned no ads.
        return try {
            NativeAdsFetcher.fetchNativeAds(
                origin = NativeAdOrigin.Native,
                count = max,
                options = requestOptions,
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Only the message is logged, not the stack trace.
            AOLogger.e("loadAds failed: ${e.message}")
            emptyList()
        }
    }
}
