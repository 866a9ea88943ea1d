/*
 * Retrofit contract for the goods detail screen, where each call takes the goods number as the
 * goods_sno path segment. Each call fetches one slice of that page: the detail, basic data,
 * discounts, coupon, related outfits, codi goods, awards, review summary or recommended ad goods.
 * Only two calls post data. applyDiscounts sends a prebuilt body and returns the computed
 * discount. getShareTemplate sends a typed request object, which Retrofit's converter serializes.
 * The interface keeps no state, and no call depends on another having run first.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseGoodsDetailAwards
import com.meltatec.feature.ably.data.dao.ResponseList
import com.meltatec.feature.ably.data.dao.goods.RequestGoodsShareTemplate
import com.meltatec.feature.ably.data.dao.goods.ResponseGoodsDetail
import com.meltatec.feature.ably.data.dao.outfits.ResponseGoodsRelatedOutfits
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCodiGoods
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalculation
import com.meltatec.feature.commerce.domain.dto.goods.GoodsShareTemplate
import com.meltatec.feature.commerce.domain.dto.goods.RelatedGoodsInfo
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.util.entity.logging.LoggableItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody

@JvmSuppressWildcards
interface GoodsDetailAPI {
    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path in the base URL, unlike the relative paths below. A null isAd leaves is_ad out of the
     * query.
     */
    @GET("/api/v3/goods/{goods_sno}/detail/")
    suspend fun getDetail(
        @Path("goods_sno") goodsSno: Long,
        @Query("is_ad") isAd: Boolean?,
    ): ResponseGoodsDetail

    /**
     * This path is also absolute, and a null fixedCouponSno leaves fixed_coupon_sno out of the
     * query.
     */
    @GET("/api/v3/goods/{goods_sno}/basic/")
    suspend fun get(
        @Path("goods_sno") goodsSno: Long,
        @Query("fixed_coupon_sno") fixedCouponSno: Long?,
    ): GoodsBasic

    @GET("goods/{goods_sno}/discounts/")
    suspend fun getDiscount(
        @Path("goods_sno") goodsSno: Long,
        @Query("fixed_coupon_sno") fixedCouponSno: Long?,
    ): GoodsDetailDiscount

    @GET("goods/{goods_sno}/coupon/")
    suspend fun getDetailCouponInfo(
        @Path("goods_sno") goodsSno: Long,
    ): GoodsDetailCoupon

    @GET("goods/{goods_sno}/related-outfits/")
    suspend fun getDetailRelatedOutfits(
        @Path("goods_sno") goodsSno: Long,
    ): ResponseList<LoggableItem<ResponseGoodsRelatedOutfits>>

    @GET("goods/{goods_sno}/codi_goods/")
    suspend fun getDetailCodiGoodsList(
        @Path("goods_sno") goodsSno: Long,
    ): GoodsDetailCodiGoods

    @GET("goods/{goods_sno}/awards/")
    suspend fun getGoodsAwards(
        @Path("goods_sno") goodsSno: Long,
    ): ResponseGoodsDetailAwards

    @GET("goods/{goods_sno}/review_summary/")
    suspend fun getDetailReviewSummary(
        @Path("goods_sno") goodsSno: Long,
    ): GoodsDetailReviewSummary

    /**
     * The body is a raw RequestBody, so the caller builds and encodes it, and Retrofit sends it
     * unchanged.
     */
    @POST("goods/{goods_sno}/apply-discounts/")
    suspend fun applyDiscounts(
        @Path("goods_sno") goodsSno: Long,
        @Body requestBody: RequestBody,
    ): GoodsDetailDiscountCalculation

    @GET("goods/{goods_sno}/mid_related_recommend_ad_goods/")
    suspend fun getRelatedRecommendAdGoods(
        @Path("goods_sno") goodsSno: Long,
    ): RelatedGoodsInfo

    @POST("goods/{goods_sno}/kakao_share/")
    suspend fun getShareTemplate(
        @Path("goods_sno") goodsSno: Long,
        @Body body: RequestGoodsShareTemplate,
    ): GoodsShareTemplate
}
