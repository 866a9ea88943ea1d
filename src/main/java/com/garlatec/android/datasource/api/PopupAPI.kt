/*
 * Fetches the current popup data from popups/ and marks one popup as seen by POSTing to its
 * check_seen path; the mark call's Completable carries no body.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.config.ResponsePopup
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PopupAPI {

    @GET("popups/")
    fun getPopup(): Single<ResponsePopup>

    @POST("popups/{popup_sno}/check_seen/")
    fun setCheckPopup(@Path("popup_sno") popupSno: Long): Completable
}
