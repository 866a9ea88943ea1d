/*
 * Holds an icon's image URL and its integer width and height.
 */
package com.meltatec.feature.ably.domain.dto.cart

data class CouponProgressIcon(
    val imageUrl: String,
    val width: Int,
    val height: Int,
)
