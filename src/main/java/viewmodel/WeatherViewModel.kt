/*
 * Turns the single weather detail response into the flat, typed row list that the weather screen
 * shows. The load starts in init, so it runs once per view-model instance. A success replaces the
 * whole list in one assignment; until then observers see the empty list. The private toItems
 * extension does the mapping, copying each response field into the matching domain type.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.WeatherAPI
import com.garlatec.android.datasource.dao.weather.ResponseWeatherDetail
import com.garlatec.android.domain.dto.WeatherItemType
import com.garlatec.android.domain.dto.weather.DailyForecastItem
import com.garlatec.android.domain.dto.weather.HourlyForecastItem
import com.garlatec.android.domain.dto.weather.TemperatureInfo
import com.garlatec.android.domain.dto.weather.WeatherProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.await

/**
 * The weather screen's view model (WeatherActivity): the forecast as the screen's rows, loaded
 * once when the screen is created.
 */
class WeatherViewModel @Inject constructor(private val weatherApi: WeatherAPI) : ViewModel() {

    private val _items = MutableLiveData<List<WeatherItemType>>(emptyList())

    /** Now, the hourly forecast, each day's forecast, then the data's provider, with dividers. */
    val items: LiveData<List<WeatherItemType>> = _items

    init {
        viewModelScope.launch {
            // A missing body or a failure leaves the screen without rows.
            runCatching { weatherApi.detail().await() }
                .onSuccess { detail -> if (detail != null) _items.value = detail.toItems() }
                .onFailure { ErrorLogger.logException(it) }
        }
    }

    /**
     * For example, three daily forecasts give 1 + 1 + 1 + 1 + 3 + 1 = 8 rows. An empty daily list
     * puts Source right after the second Divider. No Divider separates the daily rows or comes
     * before Source.
     */
    private fun ResponseWeatherDetail.toItems(): List<WeatherItemType> = buildList {
        add(
            WeatherItemType.Now(
                TemperatureInfo(
                    temperatureInfo.temperature,
                    temperatureInfo.iconUrl,
                    temperatureInfo.title,
                    temperatureInfo.subTitle
                )
            )
        )
        add(WeatherItemType.Divider)
        // All hourly entries share one row, while the daily forecast gets one row per day.
        add(WeatherItemType.Hourly(hourlyForecast.map { HourlyForecastItem(it.title, it.iconUrl, it.temperature) }))
        add(WeatherItemType.Divider)
        dailyForecast.forEach {
            add(
                WeatherItemType.Daily(
                    DailyForecastItem(
                        it.title,
                        it.subTitle,
                        it.iconUrl,
                        it.rainProbability,
                        it.highestTemperature,
                        it.lowestTemperature
                    )
                )
            )
        }
        add(WeatherItemType.Source(WeatherProvider(meta.providerName, meta.url)))
    }
}
