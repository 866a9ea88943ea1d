/*
 * Retrofit endpoints for the shak delivery fast-times popup: one fetches its content, which may be
 * null, and one posts a caller-built body to the check_seen path.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.shakdelivery.ResponseFastTimesPopup
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ShakDeliveryAPI {
    @GET("shak_delivery/fast_times/")
    suspend fun getShakDeliveryFastTime(): ResponseFastTimesPopup?

    @POST("shak_delivery/check_seen/")
    suspend fun shakDeliveryFastTimeCheckSeen(@Body body: RequestBody)
}
