/*
 * Carries a category's sno, name and nullable totalLengthMeasurementRatio, and Parcelize lets it
 * be written to a Parcel.
 */
package com.meltatec.feature.commerce.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StandardCategory(
    val sno: Long,
    val name: String,
    val totalLengthMeasurementRatio: Double?
) : Parcelable
