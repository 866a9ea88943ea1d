/*
 * Fetches a market's coupon sections, passing issuer types as their values, or null when none are
 * given.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType

suspend fun CouponDataSource.marketCouponListLoader(
    marketId: Long,
    couponIssuerTypes: List<CouponIssuerType>?,
) = couponApi.getMarketCouponList(marketId, couponIssuerTypes?.map { it.value }).sections
