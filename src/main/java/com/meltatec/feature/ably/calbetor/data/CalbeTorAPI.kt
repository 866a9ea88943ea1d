/*
 * Declares the Retrofit calls for retail ads: one loads a slot's ad, the other reports that an ad
 * was displayed.
 */
package com.meltatec.feature.ably.calbetor.data

import com.meltatec.feature.ably.calbetor.data.dto.RequestDisplayEvent
import com.meltatec.feature.ably.calbetor.data.dto.ResponseLoadCalbeTor

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CalbeTorAPI {

    /**
     * The slot id fills the {ad_slot_id} path segment.
     */
    @GET("retail_ad/{ad_slot_id}/")
    suspend fun loadAd(@Path("ad_slot_id") slotId: Int): ResponseLoadCalbeTor

    @POST("retail_ad/display-event/")
    suspend fun postDisplayEvent(@Body body: RequestDisplayEvent)
}
