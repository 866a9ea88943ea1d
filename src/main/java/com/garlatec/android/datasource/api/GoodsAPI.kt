/*
 * Lists goods for many contexts: general lists, events and event sections, recently viewed,
 * coordinated, similar, coupon-applicable, new goods from favorited markets and a liked folder. It
 * also fetches related info for one goods. Most lists page by a last_sno cursor, while the coupon
 * list pages by next_token. Retrofit omits null cursor and filter arguments from the URL, so a
 * first call passes null. Each call is an RxJava Single that runs only when subscribed.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.goods.ResponseEventGoodsList
import com.garlatec.android.datasource.dao.goods.ResponseRawGoodsList
import com.garlatec.android.domain.dto.goods.CouponApplicableGoods
import com.garlatec.android.domain.dto.goods.FavoriteMarketsNewGoods
import com.garlatec.android.domain.dto.goods.GoodsRelatedInfo
import com.garlatec.android.domain.dto.goods.LikedGoods
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GoodsAPI {
    /**
     * Each entry of options becomes one extra query parameter using the value's toString(),
     * appended alongside order and last_sno. A key that repeats order or last_sno is therefore
     * sent twice.
     */
    @GET("goods/")
    fun getGoodsList(@Query("order") order: String?, @Query("last_sno") lastSno: Long?, @QueryMap options: Map<String, Any>): Single<ResponseRawGoodsList>

    @GET("events/{event_sno}/goods/")
    fun getEventGoodsList(@Path("event_sno") eventSno: Long, @Query("order") order: String?, @Query("last_sno") lastSno: Long?): Single<ResponseRawGoodsList>

    /**
     * Section listings decode into ResponseEventGoodsList rather than the ResponseRawGoodsList
     * used by the other paged lists here.
     */
    @GET("events/{event_sno}/sections/{section_sno}/")
    fun getEventSectionGoodsList(@Path("event_sno") eventSno: Long, @Path("section_sno") sectionSno: Long, @Query("last_sno") lastSno: Long?): Single<ResponseEventGoodsList>

    /**
     * A null perPage omits per_page from the request, just as a null lastSno omits the cursor.
     */
    @GET("members/me/recently_viewed_goods/")
    fun getRecentlyViewedGoods(@Query("last_sno") lastSno: Long?, @Query("per_page") perPage: Int?): Single<ResponseRawGoodsList>

    @GET("goods/{goods_sno}/coordinated_goods/")
    fun getCoordinate(@Path("goods_sno") goodsSno: Long, @Query("last_sno") lastSno: Long?): Single<ResponseRawGoodsList>

    @GET("goods/{goods_sno}/related_goods/")
    fun getRelatedInfo(@Path("goods_sno") goodsSno: Long): Single<GoodsRelatedInfo>

    @GET("goods/{goods_sno}/similar_goods/")
    fun getSimilar(@Path("goods_sno") goodsSno: Long, @Query("last_sno") lastSno: Long?): Single<ResponseRawGoodsList>

    /**
     * Pages by an opaque nextToken instead of last_sno; a null categorySno drops the category
     * filter parameter.
     */
    @GET("coupons/{coupon_sno}/goods/")
    fun getCouponApplicableGoods(@Path("coupon_sno") couponSno: Long, @Query("category_sno") categorySno: Long?, @Query("next_token") nextToken: String?): Single<CouponApplicableGoods>

    @GET("home/new/favorited_markets/goods/")
    fun getFavoritedMarketNewGoods(@Query("market_sno") marketSno: Long?, @Query("last_sno") lastSno: Long?, @Query("category_sno") categorySno: Long?): Single<FavoriteMarketsNewGoods>

    /**
     * order is non-nullable and always sent, while categorySno and lastSno drop out of the query
     * when null.
     */
    @GET("members/me/liked_folders/{folder_sno}/")
    fun getLikedFolderGoods(@Path("folder_sno") folderSno: Long, @Query("category_sno") categorySno: Long?, @Query("last_sno") lastSno: Long?, @Query("order") order: String): Single<LikedGoods>
}
