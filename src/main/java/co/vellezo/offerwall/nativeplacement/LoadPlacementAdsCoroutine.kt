/*
 * Requests up to five placement ads for a placement slug and queues an impression for each one. It
 * then maps them to AOPlacement objects, using the inventory as tracking, and reports them through
 * a single callback. It reads its own private delegated repository properties rather than those of
 * NativeAdsFetcher, but follows the same order: set inventory, fetch, then record impressions.
 * Every exception, including one thrown by onPlacementSuccess, is logged with its stack trace and
 * passed to onPlacementFailure.
 */
package co.vellezo.offerwall.nativeplacement

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.placement.AOPlacement
import co.vellezo.offerwall.placement.AOPlacementOptions
import co.vellezo.offerwall.placement.listener.VellezoPlacementCallback

/**
 * Loads placement ads and delivers the result through [callback].
 *
 * Any failure is logged with its stack trace and passed to [callback].
 */
internal suspend fun loadPlacementAds(
    count: Int,
    options: AOPlacementOptions?,
    placementId: String,
    callback: VellezoPlacementCallback,
) {
    try {
        // This caps the request at five: a count of 8 asks for 5, while a count of 3 asks for 3.
        val maxAvailable = minOf(count, 5)
        // Missing options and a null autofill both mean no autofill.
        val autofill = options?.autofill ?: false

        parameterRepository.inventory = options?.inventory
        val adPlacements = adsRepository.getPlacements(
            placementSlug = placementId,
            inventoryGroup = options?.inventoryGroup,
            size = maxAvailable,
            autoFill = autofill,
        )

        adPlacements.forEach { impressionRepository.addImpression(it.id, options?.inventory) }

        val ads = adPlacements.map { adPlacement ->
            AOPlacement(
                id = adPlacement.id,
                title = adPlacement.title,
                subtitle = adPlacement.subtitleWithoutReward,
                image = adPlacement.thumbImage,
                iconImage = adPlacement.iconImage,
                reward = adPlacement.reward,
                rewardText = adPlacement.rewardText,
                tracking = options?.inventory,
            )
        }

        callback.onPlacementSuccess(ads)

        // This runs only after onPlacementSuccess returns; if the callback throws, this function
        // does not request the queued impressions.
        impressionRepository.requestImpression(AOFrom.AD_LIST.from)
    } catch (e: Exception) {
        AOLogger.e("loadPlacementAds error : ${e.stackTraceToString()}")
        callback.onPlacementFailure(e)
    }
}

/**
 * These repositories are delegated to the service locator's inject, one for each repository type.
 */
private val adsRepository by AOServiceLocatorContext.serviceLocator.inject(AdsRepository::class, "")
private val impressionRepository by AOServiceLocatorContext.serviceLocator.inject(ImpressionRepository::class, "")
private val parameterRepository by AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")
