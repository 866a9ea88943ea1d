/*
 * Holds one coupon progress guide: an optional icon, title text and progress bar.
 */
package com.meltatec.feature.ably.domain.dto.cart

data class CouponProgressGuide(
    val icon: CouponProgressIcon?,
    val title: String,
    val progressBar: UpsellCouponProgressBar
)
