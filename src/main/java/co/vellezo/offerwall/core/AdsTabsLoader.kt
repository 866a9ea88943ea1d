/*
 * Loads the ads for one source, converts them to entities and groups them into tabs. Along the way
 * it stores the reward types on the owner and the reward total in the parameter repository, which
 * TotalRewardsLoader later reuses.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.model.entity.AOTab

import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.aoGetTotalReward

internal class AdsTabsLoader(private val owner: AdsRepositoryImpl, private val from: String) {
    internal suspend fun load(): List<AOTab> {

        val data = owner.loadAds(from)

        // The reward types are converted first, because each ad's toEntity needs them.
        val rewardTypeDataList = getRewardTypeData(data.rewardTypes)

        owner.rewardType = rewardTypeDataList.toEntity()
        val adList = data.ads.map { it.toEntity(rewardTypeDataList) }
        owner
            .parameterRepository
            .totalValidRewards =
                aoGetTotalReward(
                    adList
                )

        // Each tab filters the whole ad list on its own, so a tab with no matching ads gets an
        // empty list.
        return data.tabs.map { tabData ->
            tabData.toEntity(
                adList
                    .asSequence()
                    .filter(TabAdFilter(tabData))
                    .toList()
            )
        }
    }
}
