/*
 * Carries an issued coupon's identifiers, discount fields, conditions, start and finish dates and
 * status flags; no field has a default, so all must be passed.
 */
package com.meltatec.feature.ably.domain.dto

import java.util.Date

data class IssuedCoupon(
    val sno: Long,
    val couponSno: Long,
    val couponName: String,
    val discountType: CouponDiscountType,
    val discountPrice: Long?,
    val discountPercent: Int?,
    val maxDiscountPrice: Long?,
    val conditions: List<String>,
    val startedAt: Date,
    val finishedAt: Date,
    val isUsable: Boolean,
    val isPartialRefundable: Boolean,
    val isInAvailablePeriod: Boolean,
    val isUsed: Boolean,
)
