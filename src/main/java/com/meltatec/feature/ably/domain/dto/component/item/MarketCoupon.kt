/*
 * Coupon data with name, image, description, button text, an optional button color and a
 * MarketFavorite.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import com.meltatec.feature.ably.domain.entity.market.MarketFavorite

/**
 * isIssuable is the only var, so changing it also changes equals and hashCode results.
 */
data class MarketCoupon(
    val sno: Long,
    val name: String,
    val image: String,
    val description: String,
    val buttonTitle: String,
    val buttonColor: String?,
    val favorite: MarketFavorite,
    var isIssuable: Boolean,
)
