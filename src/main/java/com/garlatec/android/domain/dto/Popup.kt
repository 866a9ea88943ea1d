/*
 * Parcelable popup with a serial number, image URL and link.
 */
package com.garlatec.android.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Popup(
    val sno: Long = 0,
    val imageUrl: String = "",
    val link: String = ""
) : Parcelable
