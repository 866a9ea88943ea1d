/*
 * Holds an award's title, description and deeplink; Parcelize generates the Parcelable code.
 */
package com.meltatec.feature.ably.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsAward(
    val title: String,
    val description: String,
    val deeplink: String
) : Parcelable
