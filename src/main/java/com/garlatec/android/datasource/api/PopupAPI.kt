package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.config.ResponsePopup
import jk.b_2
import jk.x_2
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PopupAPI {

    @GET("popups/")
    fun getPopup(): x_2<ResponsePopup>

    /**
     * This marks one popup as seen with a POST that has no body.
     */
    @POST("popups/{popup_sno}/check_seen/")
    fun setCheckPopup(@Path("popup_sno") popupSno: Long): b_2
}
