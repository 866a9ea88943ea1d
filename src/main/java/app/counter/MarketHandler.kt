package app.counter

import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The liked markets with new goods on the new-goods screen, with their clicks and displays handled
 * by the presenter that [factory] creates on first use.
 */
class MarketHandler(private val factory: NewGoodsMarketsPresenter.Factory) {
    private val presenter by lazy { factory.create() }

    val likedMarkets: StateFlow<List<MarketWithNewGoods>>
        get() = presenter.getNewGoodsFlow()

    /** One signal after each refreshing load of the markets (the list scrolls back to its top). */
    val refreshEvents: Flow<Unit>
        get() = presenter.getRefreshFlow()

    /** Loads the markets again; with [refresh] the list is also asked to refresh once they arrive. */
    fun setEnabled(refresh: Boolean) = presenter.loadMarkets(refresh)

    fun clickMore() = presenter.onMoreClick()

    fun onClickMore() = presenter.onMoreClick()

    fun clickGoods(market: MarketWithNewGoods, index: Int) = presenter.onMarketClick(market, index)

    fun clickNewGoods(market: MarketWithNewGoods, index: Int) = presenter.onMarketClick(market, index)

    fun displayNewGoods(market: MarketWithNewGoods, index: Int) = presenter.logMarketDisplay(market, index)
}
