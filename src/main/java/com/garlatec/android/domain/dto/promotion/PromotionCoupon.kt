/*
 * Holds a coupon's type, title, image and url, each defaulting to empty.
 */
package com.garlatec.android.domain.dto.promotion

data class PromotionCoupon(
    val type: String = "",
    val title: String = "",
    val image: String = "",
    val url: String = ""
)
