/*
 * Declares two Retrofit GET endpoints for weather data, each returning a Call that sends nothing
 * until executed or enqueued.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.weather.ResponseWeatherDetail
import com.garlatec.android.datasource.dao.weather.ResponseWeatherMyPage

import retrofit2.Call
import retrofit2.http.GET

interface WeatherAPI {

    @GET("weathers/mypage/")
    fun myPage(): Call<ResponseWeatherMyPage?>

    @GET("weathers/")
    fun detail(): Call<ResponseWeatherDetail?>
}
