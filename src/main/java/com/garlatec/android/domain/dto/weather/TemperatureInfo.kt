/*
 * Current temperature summary: the value, an icon URL, a title and a subtitle.
 */
package com.garlatec.android.domain.dto.weather

data class TemperatureInfo(
    val temperature: Int,
    val iconUrl: String,
    val title: String,
    val subTitle: String
)
