/*
 * Fetches favorite markets, replaces the stored favorites with them, then returns the response as
 * a market list.
 */
package com.meltatec.feature.ably.data.impl

class MarketListFavoriteLambda(
    val repository: MarketRepositoryImpl,
    val responseDataPair: String,
) {
    suspend operator fun invoke() =
        repository.marketApi.getFavorite(responseDataPair).let { response ->
            repository.marketQuery.replaceMarketFavorites(response.markets)
            response.toMarketList()
        }
}
