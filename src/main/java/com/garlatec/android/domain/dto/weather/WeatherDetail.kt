/*
 * Bundles current temperature, hourly and daily forecast lists, and the weather provider into one
 * weather screen model.
 */
package com.garlatec.android.domain.dto.weather

data class WeatherDetail(
    val title: String,
    val temperatureInfo: TemperatureInfo,
    val hourlyForecastList: List<HourlyForecastItem>,
    val dailyForecastList: List<DailyForecastItem>,
    val provider: WeatherProvider
)
