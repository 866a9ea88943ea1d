/*
 * Wraps the market filter list; DEFAULT holds an empty list.
 */
package com.meltatec.feature.ably.domain.dto

data class RankingMarketFilters(
    val marketVerticalTypes: List<RankingMarketFilter>
) {
    companion object {
        val DEFAULT = RankingMarketFilters(emptyList())
    }
}
