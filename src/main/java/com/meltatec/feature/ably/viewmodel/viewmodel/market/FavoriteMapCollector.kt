/*
 * Flow collector that maps each MarketFavorite to its isFavorited flag and forwards that single
 * Boolean downstream.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import com.meltatec.feature.ably.domain.entity.market.MarketFavorite
import kotlinx.coroutines.flow.FlowCollector

class FavoriteMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<MarketFavorite> {

    override suspend fun emit(value: MarketFavorite) {
        downstream.emit(value.isFavorited)
    }
}
