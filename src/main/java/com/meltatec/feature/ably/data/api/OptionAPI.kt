/*
 * Retrofit contract for goods options: option lists, single options, a brief, stock per delivery
 * type, purchasable options, a beauty recommendation, discount pricing and restock alerts. Calls
 * that need structured input take a caller-built RequestBody and send it unchanged.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.option.ResponseBeautyRecommendedOption
import com.meltatec.feature.ably.data.dao.option.ResponseGoodsOptionStock
import com.meltatec.feature.ably.data.dao.option.ResponseOptionComponentList
import com.meltatec.feature.ably.data.dao.option.ResponsePurchasableOptions
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.option.OptionBrief
import com.meltatec.feature.ably.domain.dto.option.OptionDiscountPricing
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody

@JvmSuppressWildcards
interface OptionAPI {
    @POST("goods/{goods_sno}/options/pricing/")
    suspend fun getOptionDiscountPricing(
        @Path("goods_sno") goodsSno: Long,
        @Body requestBody: RequestBody,
    ): OptionDiscountPricing?

    @GET("goods/{goods_sno}/options/")
    suspend fun getOption(
        @Path("goods_sno") goodsSno: Long,
        @Query("depth") depth: Int?,
        @Query("selected_option_sno") selectedOptionSno: Long?,
    ): ResponseOptionComponentList

    /**
     * This overloads getOption by parameter types. Two Longs select this single-option path. A
     * Long with an Int? and a Long? select the list call, which leaves a null depth or
     * selected_option_sno out of the query.
     */
    @GET("goods/{goods_sno}/options/{goods_option_sno}/")
    suspend fun getOption(
        @Path("goods_sno") goodsSno: Long,
        @Path("goods_option_sno") goodsOptionSno: Long,
    ): OptionComponent

    @GET("goods/{goods_sno}/options/brief/")
    suspend fun getBrief(
        @Path("goods_sno") goodsSno: Long,
    ): OptionBrief

    /**
     * Nothing is returned: a 2xx reply means the request was accepted, and any other reply throws
     * HttpException.
     */
    @POST("goods_options/{goods_option_sno}/restock_notification/")
    suspend fun applyRestockNotification(
        @Path("goods_option_sno") goodsOptionSno: Long,
    )

    /**
     * deliveryType is non-null, so delivery_type is always in the query.
     */
    @GET("goods_options/{sno}/stock/")
    suspend fun getStock(
        @Path("sno") sno: Long,
        @Query("delivery_type") deliveryType: String,
    ): ResponseGoodsOptionStock

    @POST("goods/{goods_sno}/purchasable-options/")
    suspend fun getPurchasableOptions(
        @Path("goods_sno") goodsSno: Long,
        @Body body: RequestBody,
    ): ResponsePurchasableOptions

    @GET("goods/{goods_sno}/beauty-recommended-option/")
    suspend fun getBeautyRecommendedOption(
        @Path("goods_sno") goodsSno: Long,
    ): ResponseBeautyRecommendedOption?
}
