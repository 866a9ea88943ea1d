/*
 * Market summary with nullable fields, where hasNewGoodsBadge is the only mutable one.
 */
package com.meltatec.feature.ably.domain.dto

data class FavoritedMarketsDetail(
    val sno: Long?,
    val name: String?,
    val image: String?,
    var hasNewGoodsBadge: Boolean,
    val marketType: MarketType?
) {
    companion object {
        /**
         * DEFAULT is one shared instance, so setting hasNewGoodsBadge on it changes it everywhere.
         */
        val DEFAULT = FavoritedMarketsDetail(sno = null, name = null, image = null, hasNewGoodsBadge = false, marketType = null)
    }
}
