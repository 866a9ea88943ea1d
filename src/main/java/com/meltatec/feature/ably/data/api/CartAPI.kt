/*
 * Declares Retrofit endpoints for the cart: its meta data, adding goods, and upsell coupons for
 * one goods item or for the cart's coupon progress. The two coupon calls decode straight into
 * domain types, and the others into Response types.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.cart.RequestAddCart
import com.meltatec.feature.ably.data.dao.cart.RequestCouponProgress
import com.meltatec.feature.ably.data.dao.cart.RequestUpsellCoupons
import com.meltatec.feature.ably.data.dao.cart.ResponseCart
import com.meltatec.feature.ably.data.dao.cart.ResponseCartMeta
import com.meltatec.feature.ably.domain.dto.cart.CouponProgress
import com.meltatec.feature.ably.domain.dto.cart.UpsellCoupons
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface CartAPI {
    /**
     * A null from drops the query, so the server gets carts/meta/ with no from parameter.
     */
    @GET("carts/meta/")
    suspend fun getCartMeta(@Query("from") from: String?): ResponseCartMeta

    @POST("carts/")
    suspend fun postCart(
        @Body body: RequestAddCart
    ): ResponseCart

    /**
     * goodsSno sits in the path, for example goods/12/upsell-coupons/, and is sent alongside the
     * RequestUpsellCoupons body.
     */
    @POST("goods/{goods_sno}/upsell-coupons/")
    suspend fun postUpsellCoupons(
        @Path("goods_sno") goodsSno: Long,
        @Body body: RequestUpsellCoupons,
    ): UpsellCoupons

    @POST("carts/upsell-coupons/")
    suspend fun postCouponProgress(
        @Body body: RequestCouponProgress,
    ): CouponProgress
}
