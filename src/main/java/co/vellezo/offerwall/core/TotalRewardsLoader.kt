/*
 * Returns the total reward of all valid ads. It reuses the cached total in the parameter
 * repository when possible, and otherwise reloads the ads for the tooltip source and refreshes
 * that cache.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.aoGetTotalReward
import co.vellezo.offerwall.model.enums.AOFrom

internal class TotalRewardsLoader(private val owner: AdsRepositoryImpl) {

    internal suspend fun load(): Int {
        // This estimates the server's current time. For example, a local time of 1000 with a gap
        // of 200 gives 1200, so a tooltip expiring at 1500 still counts as valid.
        val gapExpired = System.currentTimeMillis() + owner.parameterRepository.serverTimeGap
        val toolTipExpiredAt = owner.parameterRepository.toolTipExpiredAt
        val totalValidRewards = owner.parameterRepository.totalValidRewards
        // reuse the stored total while the tooltip is still valid by server time
        return if (
            toolTipExpiredAt > gapExpired &&
            totalValidRewards != -1
        ) {
            totalValidRewards
        } else {
            // A value of -1 or an expired tooltip falls through to here, where the ads are fetched
            // again just to recount the rewards.
            owner.loadAds(AOFrom.TOOLTIP.from).let { data ->

                getRewardTypeData(data.rewardTypes).let { rewardType ->

                    data.ads.map { it.toEntity(rewardType) }
                }
            }.also {

                owner.parameterRepository.totalValidRewards = aoGetTotalReward(it)
            }
            // The result is read back from the repository after the write above, so it equals the
            // freshly computed total.
            owner.parameterRepository.totalValidRewards
        }
    }
}
