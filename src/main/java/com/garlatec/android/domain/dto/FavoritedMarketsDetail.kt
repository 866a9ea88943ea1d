/*
 * Holds a favorited market's details; only the new-goods badge flag can change.
 */
package com.garlatec.android.domain.dto

data class FavoritedMarketsDetail(
    val sno: Long?,
    val name: String?,
    val image: String?,
    var hasNewGoodsBadge: Boolean,
    val marketType: MarketType?
) {
}
