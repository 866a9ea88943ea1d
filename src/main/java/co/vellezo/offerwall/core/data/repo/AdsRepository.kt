/*
 * Declares how the offerwall fetches ad lists, tabs and placements and how it clears its ad state.
 * The calls mix styles: suspend calls, a Flow for sort types, a Result for tabs, and plain
 * synchronous calls for reward type, clearing and the package check.
 */
package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AORewardType
import co.vellezo.offerwall.model.entity.AOSortType
import co.vellezo.offerwall.model.entity.AOTab
import kotlinx.coroutines.flow.Flow

internal interface AdsRepository {

    suspend fun getTotalValidRewards(): Int

    fun getSortTypes(): Flow<List<AOSortType>>

    suspend fun getTabs(from: String): Result<List<AOTab>>

    suspend fun getNativeAds(from: String, selectedTagSlugs: List<String>?): List<AOAd>

    suspend fun getPlacements(placementSlug: String, inventoryGroup: String?, size: Int, autoFill: Boolean): List<AOAd>

    fun getRewardType(): AORewardType?

    fun clear()

    fun clearPlacementDisplayGroup()

    fun isPassedTargetPackages(packageNames: String): Boolean

}
