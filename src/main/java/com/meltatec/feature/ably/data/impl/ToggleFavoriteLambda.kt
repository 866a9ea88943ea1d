/*
 * Adds or removes one market from favorites, depending on isFavorite, by posting or deleting
 * through the market API. It then hands the flag and the response to the repository.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.ResponseFavorite

class ToggleFavoriteLambda(
    val isFavorite: Boolean,
    val repository: MarketRepositoryImpl,
    val marketId: Long
) : suspend () -> Unit {

    override suspend fun invoke() {
        val marketApi = repository.marketApi
        val favorite: ResponseFavorite = if (isFavorite) {
            marketApi.postFavorite(marketId)
        } else {
            marketApi.deleteFavorite(marketId)
        }
        repository.applyFavoriteResult(isFavorite, favorite)
    }
}
