/*
 * Holds one hourly forecast entry with its label, icon link and temperature.
 */
package com.garlatec.android.datasource.dao.weather

data class ResponseHourlyForecastItem(
    val title: String,
    val iconUrl: String,
    val temperature: Int
)
