/*
 * Draws a frequently-market section from the holder's wrapped item, sending goods and market taps
 * back to the holder's own handlers.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.counter.FrequentlyMarketHolder
import app.market.ui.FrequentlyMarketSection

internal val FrequentlyMarketContent: @Composable (FrequentlyMarketHolder) -> Unit = { item ->
    FrequentlyMarketSection(
        data = item.item,
        onGoodsClick = item::onClickGoods,
        onMarketClick = item::onClickMarket,
    )
}
