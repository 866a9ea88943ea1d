package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.config.ResponseConfigs
import jk.b_2
import jk.x_2
import retrofit2.http.GET

interface ConfigAPI {
    @GET("configs/")
    fun get(): x_2<ResponseConfigs>

    /**
     * This is a parameterless GET on the fcm_token path.
     */
    @GET("fcm_token/")
    fun getFcmToken(): b_2
}
