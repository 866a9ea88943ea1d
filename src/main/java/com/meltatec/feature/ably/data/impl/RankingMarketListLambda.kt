/*
 * Loads the ranking market list for an optional category, filter key and filter pair, replaces the
 * stored market favorites from the response, then returns it mapped to a market list.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.filter.toQueryMap
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption

class RankingMarketListLambda(
    private val dataSource: MarketRepositoryImpl,
    private val categoryId: Long?,
    private val filterKey: String?,
    private val filterPair: Pair<AgeTag, RankingMarketFilterOption>?,
) {
    suspend operator fun invoke() = run {
        // toQueryMap is called on the nullable pair without a safe call, so a null filterPair
        // still yields a query map.
        val response = dataSource.marketApi.getRankingMarketList(
            categoryId,
            filterKey,
            filterPair.toQueryMap()
        )
        // This runs before the mapping, so the stored favorites are updated by the time the list
        // is returned.
        dataSource.marketQuery.replaceMarketFavorites(response.markets)

        response.toMarketList()
    }
}
