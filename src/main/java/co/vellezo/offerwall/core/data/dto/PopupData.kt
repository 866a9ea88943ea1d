/*
 * Holds one serializable popup record and turns it into an AOPopup entity. toAdEntity builds an ad
 * popup whose title, subtitle and thumbnail come from the given AOAd. toImageEntity builds an
 * image popup. Both use the landingUrl passed in, not the stored landingUrl field.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.PopupDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * If the campaignId, popupDisplayTypeId or showStatus keys are absent, decoding uses the defaults:
 * null, NONE and NONE.
 */
@Serializable
internal data class PopupData(
    val id: Int,
    val buttonText: String?,
    val campaignId: Int? = null,
    val landingUrl: String,
    val popupDisplayTypeId: PopupDisplayTypeData = PopupDisplayTypeData.NONE,
    val popupImageAlt: String?,
    val popupImage: String?,
    @Contextual
    val priority: Float,
    val showStatus: ShowStatusData = ShowStatusData.NONE,
) {
    internal fun toAdEntity(ad: AOAd, landingUrl: String) =
        AOPopup.Ad(
            id,
            landingUrl,
            priority,
            buttonText.let {
                // A null or empty buttonText falls back to the fixed default label.
                if (it.isNullOrEmpty()) "참여하러 가기" else it
            },
            ad.title,
            ad.subtitleWithoutRewardName,
            ad.thumbImage,
        )

    /**
     * A null popupImage or popupImageAlt becomes an empty string.
     */
    internal fun toImageEntity(landingUrl: String) =
        AOPopup.Image(
            id,
            landingUrl,
            priority,
            popupImage.orEmpty(),
            popupImageAlt.orEmpty(),
        )
}
