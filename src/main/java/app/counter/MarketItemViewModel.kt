/*
 * Contract for a market item: a favorite source, a favorites-count state and the market shown. Its
 * factory builds a MarketItemPresenter from a market and its logging.
 */
package app.counter

import app.favorite.state.FavoriteSource
import com.meltatec.feature.ably.domain.entity.market.MarketCore
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.flow.StateFlow

interface MarketItemViewModel : FavoriteSource {
    val state: StateFlow<Int>
    val market: MarketCore

    interface MarketItemFactory {
        fun create(
            targetMarket: MarketCore,
            logging: Logging,
        ): MarketItemPresenter
    }
}
