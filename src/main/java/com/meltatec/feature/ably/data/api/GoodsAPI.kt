/*
 * Declares Retrofit endpoints that page through goods lists: coupon-applicable goods, the general
 * list, related goods, a liked folder's goods, recently viewed goods and favorite-market goods. It
 * also covers subscribing to and cancelling goods open notifications. Most lists take an optional
 * last_sno and decode into ResponseRawGoodsList or a domain type.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.goods.ResponseGoodsOpenNotification
import com.meltatec.feature.ably.data.dao.goods.ResponseRawGoodsList
import com.meltatec.feature.commerce.domain.dto.goods.GoodsOfVelroTia
import com.meltatec.feature.commerce.domain.dto.goods.LikedGoods
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import okhttp3.RequestBody
import kotlin.jvm.JvmSuppressWildcards

/**
 * Keeps Map<String, Any> from compiling to a wildcard type, which Retrofit rejects as a parameter
 * type.
 */
@JvmSuppressWildcards
interface GoodsAPI {
    /** The goods a coupon applies to, in the category [categorySno] (all when null), page by page (next_token). */
    @GET("coupons/{coupon_sno}/goods/")
    suspend fun getCouponApplicableGoods(
        @Path("coupon_sno") couponSno: Long,
        @Query("category_sno") categorySno: Long?,
        @Query("next_token") nextToken: String?,
    ): com.meltatec.feature.ably.domain.dto.goods.CouponApplicableGoods

    /**
     * Each filterQueryMap value is sent through toString, so mapOf("price" to 1000) adds
     * price=1000; a null order, lastSno or lastRanking is omitted.
     */
    @GET("goods/")
    suspend fun getGoodsList(
        @Query("order") order: String?,
        @Query("last_sno") lastSno: Long?,
        @Query("last_ranking") lastRanking: Int?,
        @QueryMap filterQueryMap: Map<String, Any>,
    ): ResponseRawGoodsList

    /**
     * type fills a path segment, so this one call serves any related-list kind, and
     * delivery_type[] repeats once per element.
     */
    @GET("goods/{goods_sno}/{type}/")
    suspend fun getRelatedGoodsList(
        @Path("goods_sno") goodsSno: Long,
        @Path("type") type: String,
        @Query("last_sno") lastSno: Long?,
        @Query("delivery_type[]") deliveryType: List<Int>?,
        @Query("per_page") perPage: Int?,
    ): ResponseRawGoodsList

    @GET("members/me/liked_folders/{folder_sno}/")
    suspend fun getLikedFolderGoods(
        @Path("folder_sno") folderSno: Long,
        @Query("category_sno") categorySno: Long?,
        @Query("last_sno") lastSno: Long?,
        @Query("order") order: String?,
        @Query("delivery_type_list") deliveryTypeList: List<Int>?,
    ): LikedGoods

    /** The goods the member viewed, newest first (the recently viewed goods screen). */
    @GET("members/me/recently_viewed_goods/")
    suspend fun getRecentlyViewedGoods(
        @Query("last_sno") lastSno: Long?,
        @Query("per_page") perPage: Int?,
    ): ResponseRawGoodsList

    @GET("favorite-markets/goods/")
    suspend fun getGoodsOfVelroTia(
        @Query("category_sno") categorySno: Long?,
        @Query("last_sno") lastSno: Long?,
        @Query("order") order: String?,
    ): GoodsOfVelroTia

    /**
     * Subscribing takes a caller-built body and returns a ResponseGoodsOpenNotification, while
     * cancelling below needs only the subscription number in the path.
     */
    @POST("goods-notification-subscriptions/")
    suspend fun postGoodsOpenNotifications(
        @Body body: RequestBody,
    ): ResponseGoodsOpenNotification

    @DELETE("goods-notification-subscriptions/{goods_notification_subscription_sno}/")
    suspend fun deleteGoodsOpenNotifications(
        @Path("goods_notification_subscription_sno") goodsNotificationSubscriptionSno: Long,
    )
}
