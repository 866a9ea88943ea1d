/*
 * Loads a goods's full detail, its share template and its order-inquiry contacts through suspend
 * calls. The detail call also reports the list and list parameters the user arrived from.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.domain.dto.goods.GoodsDetailInformation
import com.garlatec.android.domain.dto.goods.GoodsShareTemplate
import com.garlatec.android.domain.dto.goods.InquiryOrderContacts
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GoodsDetailAPI {
    /**
     * removeMoreButtonPadder defaults to true, so Kotlin callers that omit it send
     * remove_more_button_padder=true. The two referrer strings are non-null and always sent.
     */
    @GET("goods/{goods_sno}/")
    suspend fun getDetail(@Path("goods_sno") goodsSno: Long, @Query("list_id_referrer") listIdReferrer: String, @Query("list_params_referrer") listParamsReferrer: String, @Query("remove_more_button_padder") removeMoreButtonPadder: Boolean = true): GoodsDetailInformation

    @GET("goods/{goods_sno}/kakao_share/")
    suspend fun getShareTemplate(@Path("goods_sno") goodsSno: Long): GoodsShareTemplate

    @GET("goods/{goods_sno}/contacts/")
    suspend fun getInquiryOrderItems(@Path("goods_sno") goodsSno: Long): InquiryOrderContacts
}
