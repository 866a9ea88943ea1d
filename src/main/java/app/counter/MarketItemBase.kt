/*
 * Base for market items that exposes whether the market is favorited, taken from the repository's
 * flow for marketSno.
 */
package app.counter

import app.favorite.state.FavoriteSource
import app.repository.FavoriteRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext

abstract class MarketItemBase(
    val marketRepository: FavoriteRepository,
    val screenContext: ScreenContext,
) : FavoriteSource {
    /**
     * Lazy, so marketSno, which a subclass supplies, is read on first use and not while the base
     * is still being built. The flow starts at once in the screen's scope and reads false until
     * the repository emits.
     */
    private val favoriteState: StateFlow<Boolean> by lazy {
        marketRepository.favoriteFlow(marketSno).map {
            it.isFavorited
        }.stateIn(
            screenContext,
            SharingStarted.Eagerly,
            false,
        )
    }

    override val favorite: StateFlow<Boolean> get() = favoriteState
}
