/*
 * Immutable value holding a market's badge, deeplink and nullable coupon discount.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class MarketBadge(
    val sno: Long,
    val name: String,
    val badge: String,
    val deeplink: String,
    val couponDiscount: String?
)
