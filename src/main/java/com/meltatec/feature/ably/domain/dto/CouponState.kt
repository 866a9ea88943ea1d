/*
 * The three lifecycle states a coupon can be in: expired, pending or used.
 */
package com.meltatec.feature.ably.domain.dto

enum class CouponState {
    EXPIRED, PENDING, USED
}
