/*
 * Joins the event numbered eventSno with a bodiless POST and returns the participation response.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.notification.ResponseEventParticipate
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface NotificationAPI {
    @POST("events/{event_sno}/participate/")
    suspend fun participateEvent(
        @Path("event_sno") eventSno: Long,
    ): ResponseEventParticipate
}
