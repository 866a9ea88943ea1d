/*
 * Wraps coupon endpoints: reading one of the member's issued coupons, listing downloadable coupons
 * per goods or per market, and two POST redeem calls, one for a single coupon and one for every
 * coupon of a goods. All return RxJava Singles from Retrofit, so each new subscription sends a new
 * request.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.coupon.ResponseIssuedCoupon
import com.garlatec.android.datasource.dao.coupon.ResponseMarketCoupons
import com.garlatec.android.domain.dto.DownloadableCoupon
import com.garlatec.android.domain.dto.ResponseAllCouponDownload
import com.garlatec.android.domain.dto.ResponseCouponDownload
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CouponAPI {

    @GET("members/me/coupons/{coupon_sno}/")
    fun getIssuedCoupon(@Path("coupon_sno") couponSno: Long): Single<ResponseIssuedCoupon>

    @GET("goods/{goods_sno}/coupons/")
    fun getGoodsCouponList(@Path("goods_sno") goodsSno: Long): Single<List<DownloadableCoupon>>

    @GET("markets/{market_sno}/coupons/")
    fun getMarketCouponList(@Path("market_sno") marketSno: Long): Single<ResponseMarketCoupons>

    /**
     * Despite the get prefix, this is a POST to the redeem endpoint, so every subscription issues
     * a redemption and yields a ResponseCouponDownload.
     */
    @POST("coupons/{coupon_sno}/redeem/")
    fun getCouponCount(@Path("coupon_sno") couponSno: Long): Single<ResponseCouponDownload>

    /**
     * Redeems through the goods-level path, so no coupon serial is passed; the reply decodes as a
     * ResponseAllCouponDownload.
     */
    @POST("goods/{goods_sno}/coupons/redeem/")
    fun downloadAllCoupons(@Path("goods_sno") goodsSno: Long): Single<ResponseAllCouponDownload>

}
