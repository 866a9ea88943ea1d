/*
 * Groups a full weather view: a heading, the current temperature, hourly and daily forecast lists,
 * and the provider details.
 */
package com.garlatec.android.datasource.dao.weather

data class ResponseWeatherDetail(
    val title: String,
    val temperatureInfo: ResponseTemperatureInfo,
    val hourlyForecast: List<ResponseHourlyForecastItem>,
    val dailyForecast: List<ResponseDailyForecastItem>,
    val meta: ResponseWeatherProvider
)
