/*
 * Closed set of weather item kinds, each carrying its own payload, so a `when` over
 * WeatherItemType can cover every case without an else branch.
 */
package com.garlatec.android.domain.dto

import com.garlatec.android.domain.dto.weather.DailyForecastItem
import com.garlatec.android.domain.dto.weather.HourlyForecastItem
import com.garlatec.android.domain.dto.weather.TemperatureInfo
import com.garlatec.android.domain.dto.weather.WeatherProvider

sealed class WeatherItemType {
    class Now(val temperatureInfo: TemperatureInfo) : WeatherItemType()
    class Hourly(val carouselItemList: List<HourlyForecastItem>) : WeatherItemType()
    class Daily(val dailyForecastItem: DailyForecastItem) : WeatherItemType()
    class Source(val provider: WeatherProvider) : WeatherItemType()
    /**
     * Divider carries no data, so one shared object stands for every divider.
     */
    object Divider : WeatherItemType()
}
