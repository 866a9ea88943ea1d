/*
 * Declares the Retrofit endpoints for one live campaign, each keyed by the campaign_sno path
 * segment. They cover starting and ending the broadcast, listing, adding and removing registered
 * goods, paging through coupons and registering coupon popups. Retrofit builds the implementation,
 * and each suspend call throws on a non-2xx response.
 */
package com.meltatec.feature.ralnenia_live_broadcast.data.api

import com.meltatec.feature.ralnenia_live_broadcast.data.dao.ResponseCalvaNoCouponList
import com.meltatec.feature.ralnenia_live_broadcast.data.dao.ResponseCalvaNoGoodsList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import kotlin.jvm.JvmSuppressWildcards

/**
 * Stops Kotlin from emitting wildcard generics, so Retrofit's converter sees plain types such as
 * Map<String, List<Long>>.
 */
@JvmSuppressWildcards
interface CalvaNoBroadcastAPI {
    /**
     * The rehearsal flag is sent as the query value true or false.
     */
    @POST("ralnenia-live/campaigns/{campaign_sno}/start/")
    suspend fun startBroadcast(
        @Path("campaign_sno") campaignSno: Long,
        @Query("rehearsal") rehearsal: Boolean,
    )

    @POST("ralnenia-live/campaigns/{campaign_sno}/end/")
    suspend fun endBroadcast(@Path("campaign_sno") campaignSno: Long)

    @GET("ralnenia-live/campaigns/{campaign_sno}/goods/")
    suspend fun getRegisteredGoods(@Path("campaign_sno") campaignSno: Long): ResponseCalvaNoGoodsList

    @POST("ralnenia-live/campaigns/{campaign_sno}/goods/")
    suspend fun addGoods(@Path("campaign_sno") campaignSno: Long, @Body body: Map<String, List<Long>>)

    @HTTP(method = "DELETE", path = "ralnenia-live/campaigns/{campaign_sno}/goods/", hasBody = true)
    suspend fun removeGoods(@Path("campaign_sno") campaignSno: Long, @Body body: Map<String, List<Long>>)

    /**
     * Retrofit drops a null query parameter, so a null nextToken sends the request without
     * next_token.
     */
    @GET("ralnenia-live/campaigns/{campaign_sno}/coupons/")
    suspend fun getCoupons(@Path("campaign_sno") campaignSno: Long, @Query("next_token") nextToken: String?): ResponseCalvaNoCouponList

    @POST("ralnenia-live/campaigns/{campaign_sno}/popups/coupons/")
    suspend fun registerCoupons(@Path("campaign_sno") campaignSno: Long, @Body body: Map<String, @JvmSuppressWildcards Any>)
}
