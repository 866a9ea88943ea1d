/*
 * Sends a batch of logging events as one RequestEvokedLoggingList to log/events/; the Completable
 * carries only completion or error.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.logging.RequestEvokedLoggingList
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface LoggingAPI {
    @POST("log/events/")
    fun postEvents(@Body body: RequestEvokedLoggingList): Completable
}
