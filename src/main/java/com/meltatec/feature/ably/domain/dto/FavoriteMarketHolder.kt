/*
 * Defines the row kinds of a favorite-market list as a sealed hierarchy, so a when over it can be
 * exhaustive.
 */
package com.meltatec.feature.ably.domain.dto

sealed class FavoriteMarketHolder {
    
    data object Empty : FavoriteMarketHolder()
    
    sealed class Header : FavoriteMarketHolder() {
        data object SelectedMarket : Header()
        data class MarketTitleInNewGoodsTotalList(
            val title: String,
            val isFirst: Boolean,
        ) : Header()
    }
    
    sealed class Footer : FavoriteMarketHolder() {
        data object MarketFooter : Footer()
        data object RankingFooter : Footer()
        /**
         * A plain class, so two end lines with the same marketSno are not equal.
         */
        class MarketNewGoodsEndLine(
            val marketSno: Long,
        ) : Footer()
    }
}
