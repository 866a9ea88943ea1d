/*
 * Fetches every native ad for an origin through the shared NativeAdsFetcher repositories and cuts
 * out the requested page. It queues impressions only for that page and reports the page along with
 * its number and the total page count. Failed argument checks and repository errors end in the
 * failure callback instead of propagating.
 */
package co.vellezo.offerwall.nativeplacement

import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.nativead.AONativeAd
import co.vellezo.offerwall.nativead.AONativeAdOptions
import co.vellezo.offerwall.nativead.listener.VellezoAllNativeAdsCallback
import co.vellezo.offerwall.nativead.listener.VellezoNativeAdFailureCallback

/**
 * 저장소에서 모든 광고를 조회해 페이지 단위로 slicing 해서 AD 전달.
 * totalPage 는 클라이언트에서 계산해 전달.
 */
internal suspend fun loadAllNativeAds(
    page: Int,
    size: Int,
    amOptions: AONativeAdOptions?,
    type: NativeAdOrigin,
    successCallback: VellezoAllNativeAdsCallback,
    failureCallback: VellezoNativeAdFailureCallback?,
) {
    try {
        require(page >= 1) { "Page는 1 이상이어야 합니다." }
        require(size in 1..20) { "Size는 1 이상 20 이하여야 합니다." }

        // This is set before the fetch and the impression calls below; a null options value sets
        // it to null.
        NativeAdsFetcher.parameterRepository.inventory = amOptions?.inventory
        val adCodes = NativeAdsFetcher.adsRepository
            .getNativeAds(type.from, amOptions?.tags)
        if (adCodes.isEmpty()) {
            // When there are no ads, totalPage is 0 and the requested page is echoed back
            // unchanged.
            successCallback.onSuccess(emptyList(), page, 0)
            return
        }

        // This is ceiling division: 23 ads with size 10 give (23 + 9) / 10 = 3 pages.
        val totalPage = (adCodes.size + size - 1) / size
        val startIndex = (page - 1) * size
        // A page past the end yields an empty list but still reports the real total; for example,
        // page 4 gives startIndex 30, which is at least 23.
        if (startIndex >= adCodes.size) {
            successCallback.onSuccess(emptyList(), page, totalPage)
            return
        }

        // The last page may be short: page 3 of 23 ads covers indices 20 until 23.
        val endIndex = minOf(startIndex + size, adCodes.size)
        val pageCodes = adCodes.subList(startIndex, endIndex)
        pageCodes.forEach {
            NativeAdsFetcher.impressionRepository.addImpression(it.id, amOptions?.inventory)
        }
        val ads = pageCodes.map { adCode ->
            AONativeAd(
                id = adCode.id,
                title = adCode.title,
                subtitle = adCode.subtitleWithoutReward,
                image = adCode.thumbImage,
                iconImage = adCode.iconImage,
                reward = adCode.reward,
                rewardText = adCode.rewardText,
            )
        }
        // If onSuccess throws, for example the JSONException it declares, the catch below also
        // reports it to failureCallback, and the impression request is skipped.
        successCallback.onSuccess(ads, page, totalPage)
        NativeAdsFetcher.impressionRepository.requestImpression(AOFrom.AD_LIST.from)
    } catch (e: Exception) {
        // With a null failureCallback the error is dropped, and nothing is logged here.
        failureCallback?.onFailure(e)
    }
}
