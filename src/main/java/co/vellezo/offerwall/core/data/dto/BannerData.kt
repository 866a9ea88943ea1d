/*
 * Maps one deserialized banner record to either an ad-style or an image-style banner entity; both
 * mappers take the landing URL as an argument instead of reading the stored field.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.BannerDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOBanner
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Input lacking id, backgroundColor, landingUrl or priority fails to decode because they have no
 * defaults, and priority needs a contextually registered serializer.
 */
@Serializable
internal data class BannerData(
    val id: Int,

    val backgroundColor: String,

    val bannerDisplayTypeId: BannerDisplayTypeData = BannerDisplayTypeData.NONE,

    val bannerImage: String? = null,

    val bannerImageAlt: String? = null,

    val campaignId: Int? = null,

    val landingUrl: String,

    @Contextual
    val priority: Float,

    val showStatus: ShowStatusData = ShowStatusData.NONE,
) {
    /**
     * Only id and priority come from this record; icon, title and subtitle come from ad, and a
     * null icon becomes an empty string.
     */
    fun toAdEntity(ad: AOAd, landingUrl: String): AOBanner.Ad {
        return AOBanner.Ad(
            id = id,
            landingUrl = landingUrl,
            priority = priority,
            iconImage = ad.iconImage ?: "",
            title = ad.title,
            subTitle = ad.subtitleWithoutRewardName,
        )
    }

    /**
     * A null image or alt text becomes an empty string.
     */
    fun toImageEntity(landingUrl: String): AOBanner.Image {
        return AOBanner.Image(
            id = id,
            landingUrl = landingUrl,
            priority = priority,
            bannerImage = bannerImage ?: "",
            alt = bannerImageAlt ?: "",
            backgroundColor = backgroundColor,
        )
    }
}
