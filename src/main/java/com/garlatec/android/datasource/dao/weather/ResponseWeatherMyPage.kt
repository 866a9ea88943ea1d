/*
 * Holds a short weather summary for one day; every field is nullable, so any of them may be
 * missing.
 */
package com.garlatec.android.datasource.dao.weather

data class ResponseWeatherMyPage (
    val dayTitle : String?,
    val iconUrl : String?,
    val skyStatus : String?,
    val highestTemperature : Int?,
    val lowestTemperature : Int?
)
