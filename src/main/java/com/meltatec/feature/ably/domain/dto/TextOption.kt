package com.meltatec.feature.ably.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so new fields must be
 * parcelable.
 */
@Parcelize
data class TextOption(
    val placeholder: String,
    val title: String
) : Parcelable
