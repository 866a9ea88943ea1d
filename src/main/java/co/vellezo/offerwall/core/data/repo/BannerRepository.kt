package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOBanner

/** The banners shown above the ad list. */
interface BannerRepository {
    fun clear()

    /** The banners to show for the ads of the list. */
    suspend fun getBanners(requestedBanners: List<AOAd>): List<AOBanner>
}
