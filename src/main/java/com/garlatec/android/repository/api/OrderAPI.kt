/*
 * Retrofit order endpoints that price and describe a set of cart entries, start an order from a
 * caller-built body, and read one order item. Each call returns a Single that carries one response
 * or an error.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.repository.dao.ResponseOrderDiscountPrice
import com.garlatec.android.repository.dao.ResponseOrderInformation
import com.garlatec.android.repository.dao.ResponseOrderItem
import com.garlatec.android.repository.dao.ResponseOrderStart
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderAPI {

    /**
     * Cart snos such as [4, 9] become cart_sno[]=4&cart_sno[]=9, and a null list omits them.
     */
    @GET("orders/information/")                                               // 주문 세부사항 가져오기
    fun getInformation(
            @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>,
            @Query("cart_sno[]") cartSnos: List<Int>?)
            : Single<ResponseOrderInformation>

    /**
     * Takes the same map and cart list shape as getInformation.
     */
    @GET("orders/discount_price/")                                     // 할인가 정보
    fun getDiscountPrice(
            @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>,
            @Query("cart_sno[]") arrayQuery: List<Int>?)
            : Single<ResponseOrderDiscountPrice>

    @POST("orders/start/")                                             // 상태 1: 주문 넘기기 (-> 실결제 가능 상태)
    fun orderStart(@Body body: RequestBody)
            : Single<ResponseOrderStart>

    @GET("order_items/{order_item_sno}/")
    fun getOrderItem(@Path("order_item_sno") orderItemSno: Int)
            : Single<ResponseOrderItem>

}
