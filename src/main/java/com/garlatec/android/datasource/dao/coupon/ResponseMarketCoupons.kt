/*
 * Carries an ordered list of MarketCouponSection entries in sections.
 */
package com.garlatec.android.datasource.dao.coupon

import com.garlatec.android.domain.dto.MarketCouponSection

data class ResponseMarketCoupons(
    val sections: List<MarketCouponSection>
)
