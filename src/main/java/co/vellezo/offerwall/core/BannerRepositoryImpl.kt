/*
 * Builds the list of banners to display from banner data cached in a local holder. On first use,
 * or after clear, it fetches that data from the remote source and sorts it before caching.
 * getBanners runs on the injected dispatcher and keeps only banners whose show status allows the
 * current user. Each campaign banner is paired with a matching requested ad, and that banner's
 * landing URL is rewritten. Any failure along the way yields an empty list instead of an
 * exception.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.BannerData
import co.vellezo.offerwall.core.data.enums.BannerDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.core.data.repo.BannerRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOBanner
import co.vellezo.offerwall.model.enums.AOShowStatus
import co.vellezo.offerwall.model.enums.appendLandingUrl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class BannerRepositoryImpl(
    private val bannerLocalDataSource: ItemsHolderA,
    private val bannerRemoteDataSource: BannersRepository,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : BannerRepository {

    override fun clear() {
        bannerLocalDataSource.items = null
    }

    override suspend fun getBanners(
        requestedBanners: List<AOAd>
    ): List<AOBanner> = try {
        withContext(coroutineDispatcher) {
            @Suppress("UNCHECKED_CAST")
            val localBanners = bannerLocalDataSource.items as List<BannerData>?
            val isTester = parameterRepository.isTester

            // A non-null cache is used as is, even when it is an empty list. Only null triggers a
            // remote fetch.
            if (localBanners != null)
                filterBanners(localBanners, requestedBanners, isTester)
            else {
                val remoteBanners = bannerRemoteDataSource.fetchBanners()
                // The data is cached already sorted with bannerOrder, so this call and every later
                // cached call filter it in that order.
                bannerLocalDataSource.items = remoteBanners.sortedWith(bannerOrder)
                @Suppress("UNCHECKED_CAST")
                (bannerLocalDataSource.items as List<BannerData>?)?.let {
                    filterBanners(it, requestedBanners, isTester)
                } ?: throw NullPointerException("Failed to fetch banners from remote or local data sources.")
            }
        }
    } catch (t: Throwable) {
        // Fetch errors, cast errors and the null case all end here, so callers see a failure the
        // same way as having no banners.
        emptyList()
    }

    private fun filterBanners(
        bannerData: List<BannerData>,
        requestedBanners: List<AOAd>,
        isTester: Boolean
    ): List<AOBanner> {
        if (bannerData.isEmpty()) return emptyList()

        return bannerData.map { data ->
            val isTesterSpecified = data.showStatus == ShowStatusData.TESTER
            // Status ALL is shown to everyone, and TESTER only when the parameter repository marks
            // this user as a tester. Any other status drops the banner.
            if (data.showStatus == ShowStatusData.ALL ||
                isTesterSpecified && isTester
            ) {
                val campaignId = data.campaignId
                if (campaignId != null) {
                    // Banners bound to a campaign are only shown when a matching ad is available.
                    findRequestedAd(campaignId, requestedBanners, data)?.let { requestedAd ->
                        var displayUrl = data.landingUrl
                        // When the ad has a video orientation, appendLandingUrl may rewrite the
                        // URL. A null result keeps the previous URL.
                        requestedAd.videoOrientation?.let { videoOrientation ->
                            appendLandingUrl(
                                orientation = videoOrientation,
                                landingUrl = displayUrl
                            )?.let {
                                displayUrl = it
                            }
                        }
                        // For example, a landing URL ending in "?id={ad_id}" with ad id 42 becomes
                        // "?id=42".
                        if (displayUrl.contains("{ad_id}")) {
                            displayUrl = displayUrl.replace("{ad_id}", requestedAd.id.toString())
                        }

                        // A campaign banner renders either as an image or as the matched ad. Any
                        // other display type drops the banner.
                        when (data.bannerDisplayTypeId) {
                            BannerDisplayTypeData.BANNER_IMAGE_ONLY -> {
                                data.toImageEntity(landingUrl = displayUrl)
                            }
                            BannerDisplayTypeData.AD_RESOURCE -> {
                                data.toAdEntity(ad = requestedAd, landingUrl = displayUrl)
                            }
                            else -> null
                        }
                    }
                } else when (data.bannerDisplayTypeId) {
                    BannerDisplayTypeData.BANNER_IMAGE_ONLY -> {
                        data.toImageEntity(landingUrl = data.landingUrl)
                    }
                    else -> null
                }
            } else null
        }.filterNotNull()
    }

    /**
     * Takes the first requested ad whose campaignId equals the banner's campaign id converted with
     * toInt. The ad is rejected if its call to action is disabled. It is also rejected if the ad
     * is tester-only while the banner is not.
     */
    private fun findRequestedAd(
        campaignId: Number,
        requestedBanners: List<AOAd>,
        data: BannerData
    ): AOAd? = requestedBanners.firstOrNull {
        it.campaignId == campaignId.toInt()
    }?.let { requestedBanner ->
        if (requestedBanner.callToActionEnabled) {
            if (requestedBanner.showStatus == AOShowStatus.TESTER && data.showStatus != ShowStatusData.TESTER)
                null
            else
                requestedBanner
        } else null
    }

    companion object {
        /**
         * A single shared comparator that orders fetched banners before they are cached.
         */
        private val bannerOrder = BannerPriorityComparator()
    }
}
