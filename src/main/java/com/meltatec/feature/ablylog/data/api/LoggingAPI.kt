/*
 * Retrofit interface that posts one batch of logging events as the request body to a full URL
 * given on each call.
 */
package com.meltatec.feature.ablylog.data.api

import com.meltatec.feature.ablylog.data.dao.RequestEvokedLoggingList
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

@JvmSuppressWildcards
interface LoggingAPI {

    @POST
    suspend fun postEvents(@Url url: String, @Body dto: RequestEvokedLoggingList)
}
