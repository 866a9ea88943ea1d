package com.meltatec.feature.popup.data

import dd0.o_2
import retrofit2.http.GET
import retrofit2.http.Path
import kotlin.jvm.JvmSuppressWildcards

/**
 * Keeps Java signatures free of wildcard types, which Retrofit inspects by reflection.
 */
@JvmSuppressWildcards
interface PopupAPI {
    /**
     * The body may be null; callers must handle no popup.
     */
    @GET("popups/")
    suspend fun getPopup(): ResponsePopup?

    @o_2("popups/{popup_sno}/check_seen/")
    suspend fun setCheckPopup(
        @Path("popup_sno") popupSno: Long,
    )
}
