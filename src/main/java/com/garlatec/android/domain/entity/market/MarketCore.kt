/*
 * Groups a market's name, profile, optional description, goods images and favorites count with its
 * favorite state.
 */
package com.garlatec.android.domain.entity.market

data class MarketCore(
    val sno: Long,
    val name: String,
    val profile: String,
    val description: String?,
    val goodsImages: List<String>?,
    val favoritesCount: Int?,
    val favorite: MarketFavorite
)
