/*
 * Goods suggestion that can be passed in a Bundle. @Parcelize generates the parcel code from the
 * three constructor properties.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestedGoods(
    val sno: Long,
    val imageWebp: String,
    val skuCode: String,
) : Parcelable
