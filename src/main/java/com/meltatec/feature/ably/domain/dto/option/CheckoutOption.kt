/*
 * A parcelable checkout option that can travel in Android Bundles; only textOption may be null.
 */
package com.meltatec.feature.ably.domain.dto.option

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutOption(
    val sno: Long,
    val ea: Int,
    val textOption: String?,
    val deliveryType: String
) : Parcelable
