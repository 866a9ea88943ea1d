/*
 * Retrofit endpoints that fetch the current popup and report a popup as seen by its sno.
 */
package com.meltatec.feature.popup.data

import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Path
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface PopupAPI {
    @GET("popups/")
    suspend fun getPopup(): ResponsePopup?

    @POST("popups/{popup_sno}/check_seen/")
    suspend fun setCheckPopup(
        @Path("popup_sno") popupSno: Long,
    )
}
