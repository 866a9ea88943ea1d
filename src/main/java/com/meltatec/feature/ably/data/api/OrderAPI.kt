/*
 * Retrofit contract for orders: it posts a product checkout, reads one order item, and reads order
 * information from a free-form query map.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.order.RequestPostProductCheckout
import com.meltatec.feature.ably.data.dao.order.ResponseOrderItem
import com.meltatec.feature.ably.domain.entity.checkout.Checkout
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import com.meltatec.feature.ably.data.dao.order.ResponseOrderInfo

/**
 * Without this, Kotlin would give the Map<String, Any> parameter of getOrderInfo a wildcard value
 * type in its JVM signature, which Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface OrderAPI {
    @POST("orders/product-checkout/")
    suspend fun postProductCheckout(
        @Body body: RequestPostProductCheckout,
    ): Checkout

    @GET("order_items/{order_item_sno}/")
    suspend fun getOrderItem(
        @Path("order_item_sno") orderItemSno: Long,
    ): ResponseOrderItem

    /** The order's information (goods, coupons, pricings) for the request's carts and coupon. */
    @GET("orders/information/")
    suspend fun getOrderInfo(@QueryMap options: Map<String, Any>): ResponseOrderInfo
}
