package com.meltatec.feature.ably.domain.repository

import com.meltatec.feature.ably.domain.dto.filter.MarketFilterOption
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters

/** The filter options of the app's lists. */
interface FilterRepository {

    /** The filter options of the market ranking of the market type [marketTypeSno]. */
    suspend fun getMarketRankingFilterOptions(marketTypeSno: Long): MarketFilterOption

    /** The goods ranking's filters: market types with their categories, ages and periods. */
    suspend fun getRankingFilters(): RankingGoodsFilters
}
