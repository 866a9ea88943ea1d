/*
 * Converts AdData to an AOAd through toEntity, using the one RewardTypeData given at construction
 * for every ad it maps.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdData
import co.vellezo.offerwall.core.data.dto.RewardTypeData
import co.vellezo.offerwall.model.entity.AOAd

internal class AdEntityMapper(
  private val rewardTypeData: RewardTypeData,
) : (AdData) -> AOAd {
  override fun invoke(data: AdData): AOAd {
    return data.toEntity(rewardTypeData)
  }
}
