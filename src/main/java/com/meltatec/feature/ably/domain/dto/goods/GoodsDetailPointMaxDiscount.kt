/*
 * Carries a titled point discount amount as a plain immutable value.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class GoodsDetailPointMaxDiscount(
    val title: String,
    val discountPrice: Long,
)
