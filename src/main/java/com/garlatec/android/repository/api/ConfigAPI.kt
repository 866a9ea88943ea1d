/*
 * Retrofit endpoints for app configuration, popups and the FCM token; Completable calls report
 * only success or failure.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.repository.dao.ResponseConfigs
import com.garlatec.android.repository.dao.ResponsePopup
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

interface ConfigAPI {

    @GET("configs/")
    fun get(): Single<ResponseConfigs>

    @GET("popups/")
    fun getPopup(): Single<ResponsePopup>

    /**
     * Despite its name, this sends a POST that marks popup popupNo as seen.
     */
    @POST("popups/{popup_sno}/check_seen/")
    fun getCheckPopUp(@Path("popup_sno") popupNo: Int): Completable

    @GET("fcm_token/")
    fun getFcmToken(): Completable

}
