/*
 * Immutable pair of a name and a URL string, both required.
 */
package com.garlatec.android.domain.dto.weather

data class WeatherProvider(
    val name: String,
    val url: String,
)
