/*
 * Immutable value that pairs a display title with a discount price held as a Long.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class GoodsDetailGoodsMaxDiscount(
    val title: String,
    val discountPrice: Long
)
