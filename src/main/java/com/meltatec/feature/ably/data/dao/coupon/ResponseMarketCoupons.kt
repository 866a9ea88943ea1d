/*
 * Wraps a non-null list of MarketCouponSection domain objects as one response.
 */
package com.meltatec.feature.ably.data.dao.coupon

import com.meltatec.feature.ably.domain.dto.MarketCouponSection

data class ResponseMarketCoupons(
    val sections: List<MarketCouponSection>
)
