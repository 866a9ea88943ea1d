/*
 * Retrofit contract for promotions and style contents: open and closed promotions, promotion
 * components for a screen, referral rewards, and style content lists with their filters. The list
 * calls take an optional last_sno for paging. Any null argument leaves its parameter out of the
 * query.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.promotion.ResponseContentFilterList
import com.meltatec.feature.ably.data.dao.promotion.ResponseContentList
import com.meltatec.feature.ably.data.dao.promotion.ResponsePromotionComponents
import com.meltatec.feature.ably.data.dao.promotion.ResponsePromotionReferralReward
import com.meltatec.feature.ably.data.dao.promotion.ResponsePromotions
import com.meltatec.feature.ably.data.dao.promotion.ResponsePromotionsClosed
import retrofit2.http.GET
import retrofit2.http.Query

@JvmSuppressWildcards
interface PromotionAPI {
    @GET("promotions/")
    suspend fun getPromotions(): ResponsePromotions

    @GET("promotions/closed/")
    suspend fun getPromotionsClosed(
        @Query("last_sno") lastSno: Long?,
    ): ResponsePromotionsClosed

    /**
     * screen is always sent, and goods_sno only when goodsSno is non-null.
     */
    @GET("promotions/components/")
    suspend fun getPromotionComponents(
        @Query("screen") screen: String,
        @Query("goods_sno") goodsSno: Long?,
    ): ResponsePromotionComponents

    @GET("promotions/affiliate-referral-rewards/")
    suspend fun getPromotionReferralReward(): ResponsePromotionReferralReward

    /** A page of the style contents after [lastSno] (the first page when null), of the filter [contentFilterSno] (all when null). */
    @GET("style_contents/")
    suspend fun getContentList(
        @Query("last_sno") lastSno: Long?,
        @Query("filter_sno") contentFilterSno: Long?,
    ): ResponseContentList

    @GET("style_contents/featured/")
    suspend fun getFeaturedContentList(): ResponseContentList

    /**
     * Unlike the other paths, this one has no trailing slash, so the request goes to exactly
     * style_contents/filters.
     */
    @GET("style_contents/filters")
    suspend fun getContentFilterList(): ResponseContentFilterList
}
