/*
 * Converts each AdData to an AOAd through toEntity, passing the same reward type, fixed at
 * construction, to every conversion.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdData
import co.vellezo.offerwall.core.data.dto.RewardTypeData
import co.vellezo.offerwall.model.entity.AOAd

internal class AdDataToEntityMapper(private val rewardType: RewardTypeData) : Function1<AdData, AOAd> {
    override fun invoke(adData: AdData) = adData.toEntity(rewardType)
}
