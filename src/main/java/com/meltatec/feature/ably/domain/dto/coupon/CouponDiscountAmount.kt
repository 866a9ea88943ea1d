/*
 * Pairs a coupon sno with its discount amount, both as Long.
 */
package com.meltatec.feature.ably.domain.dto.coupon

data class CouponDiscountAmount(
    val sno: Long,
    val discountAmount: Long,
)
