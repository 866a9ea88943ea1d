/*
 * Immutable market value like MarketBadge but without a coupon discount field.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class MarketSmallBadge(
    val sno: Long,
    val name: String,
    val badge: String,
    val deeplink: String
)
