/*
 * Says whether a coupon takes off a percentage or a fixed price.
 */
package com.meltatec.feature.ably.domain.dto

enum class CouponDiscountType {
    PERCENT, PRICE
}
