/*
 * Contract for a standard market item: a favorite source, a count state, the MarketStandard shown
 * and a display log call. Its factory also takes a function that supplies a sort key, which may be
 * null.
 */
package app.counter

import app.favorite.state.FavoriteSource
import com.meltatec.feature.ably.domain.dto.MarketStandard
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.flow.StateFlow

interface MarketStandardItem : FavoriteSource {
    val state: StateFlow<Int>
    val market: MarketStandard

    fun logDisplay()

    interface StandardMarketFactory {
        fun create(
            targetMarket: MarketStandard,
            logging: Logging,
            sortKeyProvider: () -> String?,
        ): MarketItemPresenter2
    }
}
