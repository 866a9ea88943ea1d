package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.ad.RequestAdvertisementEventList
import jk.b_2
import retrofit2.http.Body
import retrofit2.http.POST

interface AdvertisementAPI {
    /**
     * The whole event list is sent as one request body in a single call.
     */
    @POST("ad/events/")
    fun postEvents(@Body body: RequestAdvertisementEventList): b_2
}
