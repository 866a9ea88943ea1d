/*
 * Records whether the market identified by marketSno is favorited.
 */
package com.garlatec.android.domain.entity.market

data class MarketFavorite(
    val marketSno: Long,
    val isFavorited: Boolean
)
