/*
 * Pairs an option's name and number with a percent value and optional skin type and tone names.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class GoodsSkinInfo(
    val optionName: String,
    val optionSno: Long,
    val percent: Int,
    val skinTypeName: String?,
    val skinToneName: String?,
)
