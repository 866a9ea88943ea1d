/*
 * Holds the current temperature with its icon link and two text labels.
 */
package com.garlatec.android.datasource.dao.weather

data class ResponseTemperatureInfo(
    val temperature: Int,
    val iconUrl: String,
    val title: String,
    val subTitle: String
)
