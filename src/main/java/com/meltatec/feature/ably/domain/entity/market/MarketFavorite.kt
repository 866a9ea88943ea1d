/*
 * Pairs a market's sno with a flag for whether it is favorited.
 */
package com.meltatec.feature.ably.domain.entity.market

data class MarketFavorite(
    val marketSno: Long,
    val isFavorited: Boolean,
)
