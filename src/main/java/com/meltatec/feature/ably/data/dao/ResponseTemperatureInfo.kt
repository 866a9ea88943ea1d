/*
 * Wraps today's temperature info, which the response may leave null.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.entity.weather.TemperatureInfo

data class ResponseTemperatureInfo(
    val temperatureInfo: TemperatureInfo?
)
