/*
 * Declares a Retrofit endpoint that posts a raw request body for a purchase and returns the whole
 * HTTP response.
 */
package com.meltatec.feature.berry.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.RequestBody

@JvmSuppressWildcards
interface BerryAPI {

    @POST("jelly/google/purchase/")
    suspend fun purchase(@Body body: RequestBody): Response<ResponseBerryOrder>

}
