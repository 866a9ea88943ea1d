/*
 * Declares Retrofit endpoints that list and redeem coupons for a goods item, a market or the cart,
 * and that redeem a single coupon, a batch or a coupon pack. Listing calls pair with redeem calls
 * on the same scope, and the redeem-all calls take a caller-built RequestBody that Retrofit sends
 * unchanged.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.coupon.ResponseBatchRedeemCoupon
import com.meltatec.feature.ably.data.dao.coupon.ResponseCouponDownload
import com.meltatec.feature.ably.data.dao.coupon.ResponseDownloadAllCouponsOfGoods
import com.meltatec.feature.ably.data.dao.coupon.ResponseDownloadAllCouponsOfMarket
import com.meltatec.feature.ably.data.dao.coupon.ResponseDownloadableCoupons
import com.meltatec.feature.ably.data.dao.coupon.ResponseMarketCoupons
import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface CouponAPI {
    /**
     * A null fixedCouponSno omits the query, and the result decodes straight into a list of the
     * domain DownloadableCoupon.
     */
    @GET("goods/{goods_sno}/coupons/")
    suspend fun getGoodsCouponList(
        @Path("goods_sno") goodsSno: Long,
        @Query("fixed_coupon_sno") fixedCouponSno: Long?,
    ): List<DownloadableCoupon>

    /**
     * issuer_types repeats once per element, so listOf(1, 2) gives issuer_types=1&issuer_types=2;
     * null or an empty list sends none.
     */
    @GET("markets/{market_sno}/coupons/")
    suspend fun getMarketCouponList(
        @Path("market_sno") marketSno: Long,
        @Query("issuer_types") issuerTypes: List<Int>?,
    ): ResponseMarketCoupons

    @POST("coupons/{coupon_sno}/redeem/")
    suspend fun downloadCoupon(
        @Path("coupon_sno") couponSno: Long,
    ): ResponseCouponDownload

    @POST("coupons/batch_redeem/")
    suspend fun downloadAllCoupon(
        @Body body: RequestBody,
    ): ResponseBatchRedeemCoupon

    /**
     * Takes the market in the path plus a caller-built body; the goods variant below has the same
     * shape.
     */
    @POST("markets/{market_sno}/coupons/redeem/")
    suspend fun downloadAllCouponsOfMarket(
        @Path("market_sno") marketSno: Long,
        @Body body: RequestBody,
    ): ResponseDownloadAllCouponsOfMarket

    @POST("goods/{goods_sno}/coupons/redeem/")
    suspend fun downloadAllCouponsOfGoods(
        @Path("goods_sno") goodsSno: Long,
        @Body body: RequestBody,
    ): ResponseDownloadAllCouponsOfGoods

    /**
     * The coupons the cart lines can still download (the list of carts/coupons/redeem/), with the member group's coupon.
     * Path and query are inferred from the goods/markets list-and-redeem pairs above; nothing in the tree shows them.
     */
    @GET("carts/coupons/")
    suspend fun getDownloadableCouponsOfCart(
        @Query("cart_snos") cartSnos: List<Long>,
    ): ResponseDownloadableCoupons

    /**
     * Unlike the goods and market redeem calls, this returns nothing beyond completion or an
     * HttpException.
     */
    @POST("carts/coupons/redeem/")
    suspend fun downloadAllCouponsOfCart(@Body body: RequestBody)

    /**
     * Posts with no body, so the pack number in the path is the only input.
     */
    @POST("events/coupon-packs/{coupon_pack_sno}/redeem/")
    suspend fun redeemCouponPack(
        @Path("coupon_pack_sno") couponPackSno: Long
    )
}
