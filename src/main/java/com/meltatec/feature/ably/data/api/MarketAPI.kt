/*
 * Retrofit contract for markets. It covers adding and removing favorites, ranking groups and
 * ranked market pages, the favorited markets feed, markets with new goods, the market main page
 * and AI studio product info. Paged lists take an opaque next_token string from the previous
 * response. A null token leaves that parameter out of the query.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseFavorite
import com.meltatec.feature.ably.data.dao.ResponseMarketList
import com.meltatec.feature.ably.data.dao.ResponseRankingMarketType
import com.meltatec.feature.ably.data.dao.filter.RequestMarketFilterQueryMap
import com.meltatec.feature.ably.domain.entity.aistudio.AiStudioProductInfo
import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoodsCarousel
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface MarketAPI {
    /**
     * Adding and removing a favorite share one path and differ only by HTTP method, and both
     * return ResponseFavorite.
     */
    @POST("markets/{market_sno}/favorite/")
    suspend fun postFavorite(
        @Path("market_sno") marketSno: Long,
    ): ResponseFavorite

    @DELETE("markets/{market_sno}/favorite/")
    suspend fun deleteFavorite(
        @Path("market_sno") marketSno: Long,
    ): ResponseFavorite

    @GET("markets/rankings/available_types/")
    suspend fun getMarketRankingGroups(): ResponseRankingMarketType

    @GET("goods/available_market_types/")
    suspend fun getRankingGoodsGroups(): ResponseRankingMarketType

    /**
     * Retrofit rejects a null path value, so marketTypeSno must be non-null at call time. Each
     * entry of filterQueryMap becomes its own query parameter.
     */
    @GET("markets/rankings/{market_type_sno}/")
    suspend fun getRankingMarketList(
        @Path("market_type_sno") marketTypeSno: Long?,
        @Query("next_token") nextToken: String?,
        @QueryMap filterQueryMap: RequestMarketFilterQueryMap,
    ): ResponseMarketList

    /**
     * The argument named lastSno is sent as next_token.
     */
    @GET("home/favorited_markets/me/")
    suspend fun getFavorite(
        @Query("next_token") lastSno: String?,
    ): ResponseMarketList

    @GET("favorite-markets/with-new-goods/")
    suspend fun getMarketsWithNewGoods(
        @Query("filter") filter: String?,
    ): MarketWithNewGoodsCarousel

    /** The market page's head: the market's detail and its best coupon. */
    @GET("markets/{market_sno}/")
    suspend fun getMarketMain(
        @Path("market_sno") marketSno: Long,
    ): com.meltatec.feature.ably.data.dao.ResponseMarketMain

    @GET("markets/{market_sno}/ai-studio-product-info/")
    suspend fun getAiStudioProductInfo(
        @Path("market_sno") marketSno: Long,
    ): AiStudioProductInfo
}
