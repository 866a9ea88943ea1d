/*
 * Predicate that keeps an ad only when excludedAds does not contain it, compared with equals.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.model.entity.AOAd

internal class AdExclusionFilter(private val excludedAds: ArrayList<AOAd>) : Function1<AOAd, Boolean> {
    override fun invoke(ad: AOAd) = !excludedAds.contains(ad)
}
