/*
 * Retrofit endpoint for today's weather, returned as a temperature info wrapper.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseTemperatureInfo
import retrofit2.http.GET

interface WeatherAPI {
    @GET("weathers/today/")
    suspend fun getWeathersToday(
    ): ResponseTemperatureInfo
}
