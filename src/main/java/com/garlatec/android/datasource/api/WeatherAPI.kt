package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.weather.ResponseWeatherDetail
import com.garlatec.android.datasource.dao.weather.ResponseWeatherMyPage

import jk.Call

import tn.GET

/**
 * Both responses are nullable, so callers handle a missing body.
 */
interface WeatherAPI {

    @GET("weathers/mypage/")
    fun myPage(): Call<ResponseWeatherMyPage?>

    @GET("weathers/")
    fun detail(): Call<ResponseWeatherDetail?>
}
