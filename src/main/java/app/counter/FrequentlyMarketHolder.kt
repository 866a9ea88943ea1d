package app.counter

import com.meltatec.feature.ably.domain.dto.component.item.FrequentlyMarket
import app.ui.actions2.GoodsPreviewClick
import app.ui.actions2.MarketPreviewClick
import screen.ScreenContext

/**
 * Pairs a FrequentlyMarket with the screen context showing it.
 */
class FrequentlyMarketHolder(
    val item: FrequentlyMarket,
    val screenContext: ScreenContext,
) {
    /** A goods thumbnail's tap: its click is logged and its goods opened. */
    fun onClickGoods(index: Int) = GoodsPreviewClick(this)(index)

    /** The market header's tap: its click is logged and the market opened. */
    fun onClickMarket() = MarketPreviewClick(this)()
}
