package com.meltatec.feature.ably.domain.dto.select

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of a preference sheet: its placeholder title, the option labels, and the index chosen
 * so far (null while nothing is chosen). Parcelable so a list of them travels as the sheet's "REQUEST".
 */
@Parcelize
data class Selection(
    val placeholder: String? = null,
    val options: List<String> = emptyList(),
    val selectedIndex: Int? = null,
) : Parcelable
