/*
 * Holds a promotion coupon's type, title, image and url, each defaulting to an empty string.
 */
package com.meltatec.feature.ably.domain.dto.promotion

data class PromotionCoupon(
    val type: String = "",
    val title: String = "",
    val image: String = "",
    val url: String = "",
)
