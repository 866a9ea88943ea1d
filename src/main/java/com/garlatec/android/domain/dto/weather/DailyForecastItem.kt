/*
 * One day's forecast row: labels, icon, rain probability, and high and low temperatures.
 */
package com.garlatec.android.domain.dto.weather

data class DailyForecastItem(
    val title: String,
    val subTitle: String,
    val iconUrl: String,
    val rainProbability: Int,
    val highestTemperature: Int,
    val lowestTemperature: Int
)
