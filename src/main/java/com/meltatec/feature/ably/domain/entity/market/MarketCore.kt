/*
 * Immutable value holding a market's display fields and its nested favorite state.
 */
package com.meltatec.feature.ably.domain.entity.market

/**
 * Only deeplink has a default; description, goodsImages and favoritesCount may be null.
 */
data class MarketCore(
    val sno: Long,
    val name: String,
    val profile: String,
    val description: String?,
    val goodsImages: List<String>?,
    val favoritesCount: Int?,
    val favorite: MarketFavorite,
    val deeplink: String? = null,
)
