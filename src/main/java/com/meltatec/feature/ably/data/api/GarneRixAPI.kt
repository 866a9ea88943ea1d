/*
 * Declares Retrofit suspend endpoints for speed-auction broadcasts: a home preview, favorites
 * capped by a limit, and adding or removing a reservation's notification subscription. Its paths
 * begin with a slash, so Retrofit resolves them from the host root and drops any path in the base
 * URL.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.domain.dto.garnerix.BroadcastNotificationSubscription
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZoList
import com.meltatec.feature.ably.domain.dto.garnerix.GarneRixHomePreview
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface GarneRixAPI {

    @GET("/api/speed-auction/broadcasts/home-preview/")
    suspend fun getHomePreview(): GarneRixHomePreview

    @GET("/api/speed-auction/favorite-broadcasts/")
    suspend fun getFavoriteBroadcasts(
        @Query("limit") limit: Int
    ): ElbeZoList
    
    /**
     * The POST and the DELETE below share this path; the body arrives already serialized as a
     * RequestBody.
     */
    @POST("/api/speed-auction/broadcast-reservations/{broadcast_sno}/notification-subscription/")
    suspend fun postNotificationSubscription(
        @Path("broadcast_sno") broadcastSno: Long,
        @Body body: RequestBody
    ): BroadcastNotificationSubscription

    @DELETE("/api/speed-auction/broadcast-reservations/{broadcast_sno}/notification-subscription/")
    suspend fun deleteNotificationSubscription(@Path("broadcast_sno") broadcastSno: Long)
}
