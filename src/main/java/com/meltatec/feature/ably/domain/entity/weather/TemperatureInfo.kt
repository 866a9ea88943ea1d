/*
 * Carries a temperature string plus its icon URL and deeplink string.
 */
package com.meltatec.feature.ably.domain.entity.weather

data class TemperatureInfo(
	val temperature: String,
	val iconUrl: String,
	val deeplink: String
)
