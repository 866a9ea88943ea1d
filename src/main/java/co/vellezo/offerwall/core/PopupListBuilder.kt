/*
 * Builds the popups to show for a list of ads. It loads all popups, sorts them with
 * PopupRepositoryImpl.comparator and keeps that order. It then maps each popup that passes the
 * show-status check into an ad popup or an image popup. A popup linked to a campaign needs a
 * matching ad; a popup without one can only become an image popup.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.enums.PopupDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.model.enums.AOShowStatus
import co.vellezo.offerwall.model.enums.appendLandingUrl

/**
 * 광고 목록에 맞춰 노출할 팝업 리스트를 구성하는 빌더.
 */
internal class PopupListBuilder(
    private val repository: PopupRepositoryImpl,
    private val ads: List<AOAd>,
) {
    suspend fun build(): List<AOPopup> {
        val isTester = repository.parameterRepository.isTester
        // The cast needs popupRemoteDataSource to be a PopupsRepositoryImpl.
        val popups = (repository.popupRemoteDataSource as PopupsRepositoryImpl).loadPopups()
            .sortedWith(PopupRepositoryImpl.comparator)
        if (popups.isEmpty()) return emptyList()

        return buildList {
            for (popup in popups) {
                val isTesterItem = popup.showStatus == ShowStatusData.TESTER
                // An ALL popup always passes. A TESTER popup passes only for a tester. Any other
                // status is dropped.
                val shouldShow = popup.showStatus == ShowStatusData.ALL || (isTesterItem && isTester)
                val mapped = when {
                    shouldShow && popup.campaignId != null -> {
                        // Takes the first ad with the same campaign id. It keeps that ad only if
                        // its call to action is enabled and, when the ad is tester-only, the popup
                        // is tester-only too.
                        val ad = popup.campaignId?.let { campaignId -> ads.firstOrNull { it.campaignId == campaignId } }
                            ?.takeIf { ad ->
                                ad.callToActionEnabled &&
                                    (ad.showStatus != AOShowStatus.TESTER || popup.showStatus == ShowStatusData.TESTER)
                            }
                        if (ad != null) {
                            var landingUrl = popup.landingUrl
                            // When the ad has a video orientation, appendLandingUrl may return an
                            // adjusted URL; a null result keeps the current one.
                            ad.videoOrientation?.let { orientation ->
                                appendLandingUrl(orientation, landingUrl)?.let { landingUrl = it }
                            }
                            if (landingUrl.contains("{ad_id}")) {
                                // For example, path/{ad_id} with ad id 42 becomes path/42.
                                landingUrl = landingUrl.replace("{ad_id}", ad.id.toString())
                            }
                            // Campaign popups become ad or image entities according to their
                            // display type; any other type maps to null and is skipped.
                            when (popup.popupDisplayTypeId) {
                                PopupDisplayTypeData.AD_RESOURCE -> popup.toAdEntity(ad, landingUrl)
                                PopupDisplayTypeData.POPUP_IMAGE_ONLY -> popup.toImageEntity(landingUrl)
                                else -> null
                            }
                        } else {
                            null
                        }
                    }
                    // A popup without a campaign is kept only if it is image-only, and its landing
                    // URL is used unchanged.
                    shouldShow -> when (popup.popupDisplayTypeId) {
                        PopupDisplayTypeData.POPUP_IMAGE_ONLY -> popup.toImageEntity(popup.landingUrl)
                        else -> null
                    }
                    else -> null
                }
                if (mapped != null) add(mapped)
            }
        }
    }
}
