/*
 * Carries optional upsell coupon text, progress bar and steps; logging defaults to null.
 */
package com.meltatec.feature.ably.domain.dto.cart

import com.meltatec.util.entity.logging.Logging

data class UpsellCoupons(
    val title: String?,
    val description: String?,
    val progressBar: UpsellCouponProgressBar?,
    val steps: List<UpsellCouponStep>?,
    val logging: Logging? = null,
)
