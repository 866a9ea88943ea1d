/*
 * Declares Retrofit endpoints for affiliate sharing of goods: creating a share link, reading a
 * goods item's affiliate data and its AI-content eligibility, and posting link access logs.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.affiliate.RequestCreateGoodsShareLink
import com.meltatec.feature.ably.data.dao.affiliate.ResponseAffiliateAiContentEligibility
import com.meltatec.feature.ably.data.dao.affiliate.ResponseAffiliateGoods
import com.meltatec.feature.ably.data.dao.affiliate.ResponseAffiliateGoodsShare
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody

interface AffiliateAPI {
    @POST("affiliate/links/")
    suspend fun createGoodsShareLink(
        @Body body: RequestCreateGoodsShareLink,
    ): ResponseAffiliateGoodsShare

    @GET("affiliate/goods/{goods_sno}/")
    suspend fun getAffiliateGoods(
        @Path("goods_sno") goodsSno: Long,
    ): ResponseAffiliateGoods

    /**
     * Here goodsSno goes in the query string, for example goods_sno=5, not in the path as in
     * getAffiliateGoods.
     */
    @GET("affiliate/ai-content/eligibility/")
    suspend fun getAiContentEligibility(
        @Query("goods_sno") goodsSno: Long,
    ): ResponseAffiliateAiContentEligibility

    /**
     * The body is sent exactly as the caller built it, and the reply is discarded.
     */
    @POST("affiliate/links/access-logs/")
    suspend fun postAccessLogs(
        @Body body: okhttp3.RequestBody,
    )
}
