/*
 * Describes an issued coupon's discount settings, condition texts, validity dates and usage flags.
 */
package com.garlatec.android.domain.dto

import java.util.Date

/**
 * Each discount amount may be null; nothing here checks them against discountType.
 */
data class IssuedCoupon(
    val sno: Long,
    val couponSno: Long,
    val couponName: String,
    val discountType: CouponDiscountType,
    val discountPrice: Int?,
    val discountPercent: Int?,
    val maxDiscountPrice: Int?,
    val conditions: List<String>,
    val startedAt: Date,
    val finishedAt: Date,
    val isUsable: Boolean,
    val isPartialRefundable: Boolean,
    val isInAvailablePeriod: Boolean,
    val isUsed: Boolean
)
