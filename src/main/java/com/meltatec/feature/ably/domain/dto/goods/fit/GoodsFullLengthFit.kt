/*
 * Carries a height, an optional full length with its nearest body part and distance from it,
 * default-value flags and a category name; @Parcelize generates the Parcelable code.
 */
package com.meltatec.feature.ably.domain.dto.goods.fit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsFullLengthFit(
    val height: Int,
    val fullLength: Int?,
    val nearBodyPart: GoodsMeasureBodyPart?,
    val distanceFromBodyPart: Int?,
    val isUserHeightDefaultValue: Boolean,
    val isFullLengthDefaultValue: Boolean,
    val standardCategoryName: String
) : Parcelable
