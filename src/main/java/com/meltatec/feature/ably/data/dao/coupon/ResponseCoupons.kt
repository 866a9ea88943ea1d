/*
 * Wraps a non-null list of Coupon domain objects as a single response body.
 */
package com.meltatec.feature.ably.data.dao.coupon

import com.meltatec.feature.ably.domain.dto.Coupon

data class ResponseCoupons(
    val coupons: List<Coupon>
)
