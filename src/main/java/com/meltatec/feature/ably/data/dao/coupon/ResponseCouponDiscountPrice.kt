/*
 * Holds one Pricing value as a coupon discount-price response body.
 */
package com.meltatec.feature.ably.data.dao.coupon

import com.meltatec.feature.ably.domain.dto.Pricing

data class ResponseCouponDiscountPrice(
    val pricings: Pricing,
)
