/*
 * Declares one Retrofit endpoint that posts a batch of ad events as a
 * RequestAdvertisementEventList body and expects no response content.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.domain.dto.ad.RequestAdvertisementEventList
import retrofit2.http.Body
import retrofit2.http.POST
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface AdvertisementAPI {
    @POST("ad/events/")
    suspend fun postEvents(
        @Body events: RequestAdvertisementEventList
    )
}
