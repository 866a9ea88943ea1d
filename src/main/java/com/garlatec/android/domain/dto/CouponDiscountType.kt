/*
 * Kinds of coupon discount: a percentage or a fixed price amount.
 */
package com.garlatec.android.domain.dto

enum class CouponDiscountType {
    PERCENT,
    PRICE,
}
