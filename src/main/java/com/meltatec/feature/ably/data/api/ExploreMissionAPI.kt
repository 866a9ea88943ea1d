/*
 * Declares one Retrofit call that reports an exchange-shop mission as complete and decodes the
 * reply into the CompleteExploreMission entity.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.domain.entity.explore.CompleteExploreMission
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody

interface ExploreMissionAPI {
    @POST("exchange-shop/missions/complete/")
    suspend fun postMissionComplete(
        @Body body: RequestBody,
    ): CompleteExploreMission
}
