/*
 * Retrofit interface for a market's goods sections. It fetches a filtered goods list that pages by
 * token, and it fetches the market's goods carousels. Both results parse into the same
 * component-list response.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.section.ResponseOldComponentList
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SectionAPI {
    /**
     * Every filter and the page token may be null, and Retrofit drops null query parameters. A
     * call with all nulls sends only the market path.
     */
    @GET("markets/{market_sno}/home_goods/")
    suspend fun getNewGoodsInMarket(
        @Path("market_sno") marketSno: Long,
        @Query("next_token") nextToken: String?,
        @Query("category_sno") categorySno: Long?,
        @Query("order") order: String?,
        @Query("query") query: String?,
        @Query("delivery_type") deliveryType: String?
    ): ResponseOldComponentList

    @GET("markets/{market_sno}/goods_carousels/")
    suspend fun getGoodsCarouselsInMarket(
        @Path("market_sno") marketSno: Long
    ): ResponseOldComponentList
}
