/*
 * Holds the weather data provider's name together with a URL.
 */
package com.garlatec.android.datasource.dao.weather

data class ResponseWeatherProvider(
    val providerName: String,
    val url: String
)
