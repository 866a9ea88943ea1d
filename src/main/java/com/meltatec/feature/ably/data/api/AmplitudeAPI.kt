/*
 * Declares one Retrofit call that posts a caller-built body to the httpapi path and ignores the
 * reply.
 */
package com.meltatec.feature.ably.data.api

import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody

interface AmplitudeAPI {

    @POST("httpapi")
    suspend fun amplitudeSyntheticMerge(@Body body: RequestBody)
}
