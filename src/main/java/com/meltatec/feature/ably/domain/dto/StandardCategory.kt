/*
 * Category sno and name; @Parcelize generates its Parcelable implementation.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StandardCategory(
    val sno: Long,
    val name: String,
) : Parcelable
