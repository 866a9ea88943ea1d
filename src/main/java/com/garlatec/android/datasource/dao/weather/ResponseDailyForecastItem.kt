/*
 * Holds one day's forecast entry: text labels, an icon link, rain chance and the day's temperature
 * range.
 */
package com.garlatec.android.datasource.dao.weather

data class ResponseDailyForecastItem (
    val title: String,
    val subTitle: String,
    val iconUrl: String,
    val rainProbability: Int,
    val highestTemperature: Int,
    val lowestTemperature: Int
)
