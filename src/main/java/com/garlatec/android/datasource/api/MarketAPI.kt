/*
 * Covers market data: one market's main page, the favorited-market feed with its filter options
 * and badge summary, and adding or removing favorites singly or in bulk. It also covers ranking
 * lists and their group types, recommended markets and the brand market list. RxJava Singles and
 * suspend functions are mixed, so callers must use whichever style each method declares. Favorites
 * and rankings page by next_token, brand markets by last_sno.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.RequestMarketBulkFavorite
import com.garlatec.android.datasource.dao.ResponseFavorite
import com.garlatec.android.datasource.dao.ResponseFavoritedMarketHasNewGoods
import com.garlatec.android.datasource.dao.ResponseMarketBulkFavorite
import com.garlatec.android.datasource.dao.ResponseMarketList
import com.garlatec.android.datasource.dao.ResponseMarketMain
import com.garlatec.android.datasource.dao.ResponseRankingMarketType
import com.garlatec.android.datasource.dao.department.ResponseBrandMarketList
import com.garlatec.android.datasource.dao.filter.RequestMarketFilterQueryMap
import com.garlatec.android.domain.dto.ResponseRecommendedMarket
import com.garlatec.android.domain.dto.filter.FavoriteMarketFilterOption
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MarketAPI {
    @GET("markets/{market_sno}/")
    fun get(@Path("market_sno") marketSno: Long): Single<ResponseMarketMain>

    /**
     * nextToken is non-nullable, so next_token is always sent here, unlike the ranking list, where
     * a null token is dropped.
     */
    @GET("home/favorited_markets/me/")
    suspend fun getFavorite(@Query("next_token") nextToken: String): ResponseMarketList

    @POST("markets/bulk_favorite/")
    fun marketBulkFavorite(@Body marketsSno: RequestMarketBulkFavorite): Single<ResponseMarketBulkFavorite>

    /**
     * Adding and removing a favorite share one path and differ only by HTTP method; both answer
     * with a ResponseFavorite.
     */
    @POST("markets/{market_sno}/favorite/")
    fun postFavorite(@Path("market_sno") marketSno: Long): Single<ResponseFavorite>

    @DELETE("markets/{market_sno}/favorite/")
    fun deleteFavorite(@Path("market_sno") marketSno: Long): Single<ResponseFavorite>

    /**
     * Retrofit throws IllegalArgumentException before sending if a path value is null, so
     * marketTypeSno needs a value when called. queryMap contributes the caller's filter entries as
     * extra query parameters.
     */
    @GET("markets/rankings/{market_type_sno}/")
    suspend fun getRankingMarketList(@Path("market_type_sno") marketTypeSno: Long?, @Query("next_token") nextToken: String?, @QueryMap queryMap: RequestMarketFilterQueryMap): ResponseMarketList

    /**
     * Market and goods ranking groups come from separate endpoints but decode into the same
     * ResponseRankingMarketType.
     */
    @GET("markets/rankings/available_types/")
    fun getMarketRankingGroups(): Single<ResponseRankingMarketType>

    @GET("goods/available_market_types/")
    fun getRankingGoodsGroups(): Single<ResponseRankingMarketType>

    @GET("markets/recommended/")
    suspend fun getRecommendedMarkets(): ResponseRecommendedMarket

    @GET("home/favorited_markets/filter_options/")
    suspend fun getFavoriteMarketFilterOption(): FavoriteMarketFilterOption

    /**
     * Pages the brand market list by last_sno; a null value omits the cursor to request the first
     * page.
     */
    @GET("brand/markets/")
    fun getDepartmentBrandMarket(@Query("last_sno") lastSno: Long?): Single<ResponseBrandMarketList>

    @GET("home/favorited_markets/badges/")
    suspend fun getFavoriteMarketsSummary(): ResponseFavoritedMarketHasNewGoods
}
