/*
 * Holds the ad, impression and parameter repositories shared by the native load functions, plus a
 * coroutine scope backed by a supervisor. It fetches up to five native ads for an origin and
 * returns them as AONativeAd objects.
 */
package co.vellezo.offerwall.nativeplacement

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.nativead.AONativeAd
import co.vellezo.offerwall.nativead.AONativeAdOptions
import kotlinx.coroutines.CoroutineScope

internal object NativeAdsFetcher {

    internal val adsRepository by AOServiceLocatorContext.serviceLocator.inject(AdsRepository::class, "")
    internal val impressionRepository by AOServiceLocatorContext.serviceLocator.inject(ImpressionRepository::class, "")
    internal val parameterRepository by AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")

    /**
     * SupervisorJob stops a failed child from cancelling its siblings; since no dispatcher is
     * given, launches use the default dispatcher.
     */
    val scope: CoroutineScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob())

    internal suspend fun fetchNativeAds(
        origin: NativeAdOrigin,
        count: Int,
        options: AONativeAdOptions?,
    ): List<AONativeAd> {
        parameterRepository.inventory = options?.inventory
        // Here take copes with shorter lists, but a negative count makes take throw.
        val maxAvailable = minOf(count, 5)

        val adCodes = adsRepository
            .getNativeAds(origin.from, options?.tags)
            .take(maxAvailable)

        adCodes.forEach { impressionRepository.addImpression(it.id, options?.inventory) }

        val ads = adCodes.map { adCode ->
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

        // Impressions are requested before the caller receives the ads; if this throws, the caller
        // gets the exception instead of the list.
        impressionRepository.requestImpression(AOFrom.AD_LIST.from)

        return ads
    }
}
