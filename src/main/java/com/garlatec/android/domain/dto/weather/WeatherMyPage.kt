/*
 * Immutable weather summary: title, icon URL, optional sky status, and temperature high/low.
 */
package com.garlatec.android.domain.dto.weather

data class WeatherMyPage(
    val title: String,
    val iconUrl: String,
    val skyStatus: SkyStatus?,
    val highestTemperature: Int,
    val lowestTemperature: Int,
)
