/*
 * Declares Retrofit calls that fetch filter choices for market rankings, goods rankings and the
 * favorite-markets list. Each call decodes straight into its filter model.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.filter.ResponseRankingGoodsFilterOptions
import com.meltatec.feature.ably.domain.dto.filter.VelroTiaFilterOption
import com.meltatec.feature.ably.domain.dto.filter.MarketFilterOption
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface FilterAPI {
    /**
     * marketTypeSno fills the group_sno segment, so 3 gives markets/rankings/3/filter_options/.
     */
    @GET("markets/rankings/{group_sno}/filter_options/")
    suspend fun getMarketRankingFilterOptions(@Path("group_sno") marketTypeSno: Long): MarketFilterOption

    @GET("goods/ranking-filters/")
    suspend fun getRankingGoodsFilters(): RankingGoodsFilters

    /**
     * filter is always sent, while market_type_sno is left out when it is null.
     */
    @GET("goods/filter_options/")
    suspend fun getRankingGoodsFilterOptions(
        @Query("market_type_sno") marketTypeSno: Long?,
        @Query("filter") filter: String,
    ): ResponseRankingGoodsFilterOptions

    @GET("favorite-markets/filter-options/")
    suspend fun getVelroTiaFilterOptions(): VelroTiaFilterOption

}
