/*
 * Holds ready-made discount and minimum-price texts and whether this coupon step is usable.
 */
package com.meltatec.feature.ably.domain.dto.cart

data class UpsellCouponStep(
    val discountText: String,
    val minimumPriceText: String,
    val isUsable: Boolean,
)
