/*
 * Parcelable photo whose equality and hash depend only on its uri, so photos with different index
 * values still compare equal.
 */
package com.garlatec.android.domain.dto

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Photo(
    val index: Int?,
    val uri: Uri
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (other !is Photo) {
            false
        } else {
            other.uri == uri
        }
    }

    override fun hashCode(): Int = uri.hashCode()
}
