/*
 * Reads app-wide configuration from configs/ as a Single, and issues a body-less GET to fcm_token/
 * whose Completable carries only completion or error.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.config.ResponseConfigs
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface ConfigAPI {
    @GET("configs/")
    fun get(): Single<ResponseConfigs>

    @GET("fcm_token/")
    fun getFcmToken(): Completable
}
