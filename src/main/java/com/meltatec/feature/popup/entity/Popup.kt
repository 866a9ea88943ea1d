/*
 * Popup data that is Parcelable so it can travel in a Bundle; every field has a default, so it can
 * be built with no arguments.
 */
package com.meltatec.feature.popup.entity

import android.os.Parcelable
import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import kotlinx.parcelize.Parcelize

@Keep
@RuntimeKeep
@Parcelize
data class Popup(
    val sno: Long = 0L,
    val imageUrl: String = "",
    val link: String = "",
    val size: PopupSize = PopupSize.LARGE,
    val webviewUrl: String? = null,
) : Parcelable {

    @Keep
    @RuntimeKeep
    enum class PopupSize(val ratio: Float) {
        /**
         * 5f / 6f is about 0.833.
         */
        LARGE(5f / 6f),
        XLARGE(0.6f),
        FULL_SCREEN(-1f),
        SQUARE(-2f),
    }
}
