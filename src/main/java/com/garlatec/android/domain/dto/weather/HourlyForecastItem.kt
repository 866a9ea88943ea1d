/*
 * One hourly forecast entry: a label, an icon URL and a temperature.
 */
package com.garlatec.android.domain.dto.weather

data class HourlyForecastItem(
    val title: String,
    val iconUrl: String,
    val temperature: Int
)
