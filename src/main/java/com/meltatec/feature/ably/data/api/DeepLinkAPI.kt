/*
 * Declares one Retrofit call that posts a caller-built body to build a deep link and returns the
 * result as a ResponseBuiltDeepLink.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseBuiltDeepLink
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody

interface DeepLinkAPI {

    @POST("deeplink/build/")
    suspend fun createDeepLink(
        @Body body: RequestBody,
    ): ResponseBuiltDeepLink
}
