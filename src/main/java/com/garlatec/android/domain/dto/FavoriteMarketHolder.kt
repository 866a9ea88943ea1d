/*
 * Closed set of singleton holders; Footer groups two footer variants, so when checks can be
 * exhaustive.
 */
package com.garlatec.android.domain.dto

sealed class FavoriteMarketHolder {
    object Empty : FavoriteMarketHolder()
    object Header : FavoriteMarketHolder()
    sealed class Footer: FavoriteMarketHolder() {
        object RankingFooter: Footer()
        object MarketFooter: Footer()
    }
}
