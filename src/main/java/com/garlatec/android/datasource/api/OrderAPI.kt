/*
 * Supports checkout: order information and discount prices built from caller-supplied query maps,
 * a single order item, a purchase-validation check for chosen options, and the order start call.
 * Validation returns a Completable, so success is simply the absence of an error, and any body is
 * discarded.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.order.RequestOptionPurchaseValidate
import com.garlatec.android.datasource.dao.order.RequestOrderStart
import com.garlatec.android.datasource.dao.order.ResponseOrderItem
import com.garlatec.android.domain.entity.order.OrderDiscountPrice
import com.garlatec.android.domain.entity.order.OrderInfo
import com.garlatec.android.domain.entity.order.OrderStart
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface OrderAPI {

    /**
     * This call and getDiscountPrice take their whole query from options via each value's
     * toString(). An empty map sends no parameters.
     */
    @GET("orders/information/")
    fun getOrderInfo(@QueryMap options: Map<String, Any>): Single<OrderInfo>

    @GET("orders/discount_price/")
    fun getDiscountPrice(@QueryMap options: Map<String, Any>): Single<OrderDiscountPrice>

    @GET("order_items/{order_item_sno}/")
    fun getOrderItem(@Path("order_item_sno") orderItemSno: Long): Single<ResponseOrderItem>

    /**
     * A non-2xx status arrives as onError, which is how a failed check reaches the caller.
     */
    @POST("orders/purchase_validate/")
    fun checkOptionPurchaseValidate(@Body request: RequestOptionPurchaseValidate): Completable

    /**
     * Posts a RequestOrderStart and decodes the reply directly into the OrderStart entity.
     */
    @POST("orders/start/")
    fun orderStart(@Body body: RequestOrderStart): Single<OrderStart>
}
