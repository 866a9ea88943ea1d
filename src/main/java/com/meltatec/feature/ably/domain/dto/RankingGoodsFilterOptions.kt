/*
 * Groups filter items by kind and pulls out their non-zero sno values.
 */
package com.meltatec.feature.ably.domain.dto

data class RankingGoodsFilterOptions(
    val ages: List<RankingGoodsFilterItem.Age> = emptyList(),
    val subMarketTypes: List<RankingGoodsFilterItem.SubMarketType> = emptyList(),
    val categoryOptions: List<RankingGoodsFilterItem.Category> = emptyList(),
) {
    fun getCategorySnoList(): List<Long> {
        // Entries whose sno is zero are skipped and order is kept, so snos [0, 5, 7] give [5, 7].
        return categoryOptions.mapNotNull { it.sno.takeIf { sno -> sno != 0L } }
    }

    fun getMarketTypeSnoList(): List<Long> {
        return subMarketTypes.mapNotNull { it.sno.takeIf { sno -> sno != 0L } }
    }
}
