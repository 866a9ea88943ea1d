/*
 * Reads goods option data: a brief summary, option components for a requested depth and selected
 * option, and stock for one option under a delivery type.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.option.ResponseGoodsOptionStock
import com.garlatec.android.datasource.dao.option.ResponseOptionComponentList
import com.garlatec.android.domain.dto.option.OptionBrief
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OptionAPI {
    @GET("goods/{goods_sno}/options/brief/")
    fun getBrief(@Path("goods_sno") goodsSno: Long): Single<OptionBrief>

    /**
     * depth and selectedOptionSno are each omitted from the query when null, so the call can send
     * neither, either or both.
     */
    @GET("goods/{goods_sno}/options/")
    fun getOption(@Path("goods_sno") goodsSno: Long, @Query("depth") depth: Int?, @Query("selected_option_sno") selectedOptionSno: Long?): Single<ResponseOptionComponentList>

    /**
     * The path takes a goods option serial, not a goods serial, and deliveryType is non-null, so
     * it is always sent.
     */
    @GET("goods_options/{sno}/stock/")
    fun getStock(@Path("sno") sno: Long, @Query("delivery_type") deliveryType: String): Single<ResponseGoodsOptionStock>
}
