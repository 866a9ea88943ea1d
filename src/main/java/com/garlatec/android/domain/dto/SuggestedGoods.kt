/*
 * Immutable goods record; @Parcelize makes it Parcelable so Android can pass it through Bundles
 * and Intents.
 */
package com.garlatec.android.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestedGoods(
    val sno: Long,
    val imageWebp: String,
    val skuCode: String
) : Parcelable
