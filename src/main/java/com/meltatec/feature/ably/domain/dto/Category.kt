/*
 * Parcelable category keyed by sno, where negative constants serve as special values and the
 * default is ALL_CATEGORY_SNO.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

const val ALL_CATEGORY_SNO = -1L
const val NEW_GOODS_CATEGORY_SNO = -2L

@Parcelize
data class Category(
    val sno: Long = ALL_CATEGORY_SNO,
    val name: String? = null
) : Parcelable {
    /**
     * ALL_CATEGORY_SNO (-1) becomes null, while every other sno, NEW_GOODS_CATEGORY_SNO (-2)
     * included, passes through unchanged.
     */
    val snoWithoutAll: Long?
        get() = when (sno) {
            ALL_CATEGORY_SNO -> null
            else -> sno
        }
}
