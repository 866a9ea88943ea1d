/*
 * Posts a batch of ad events as one RequestAdvertisementEventList to ad/events/; the Completable
 * reports only success or failure and discards any response body.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.ad.RequestAdvertisementEventList
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface AdvertisementAPI {
    @POST("ad/events/")
    fun postEvents(@Body body: RequestAdvertisementEventList): Completable
}
