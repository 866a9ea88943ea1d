/*
 * Renders a market item list as a badge list with a default modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner.MarketBadgeList
import app.counter.MarketItemList

@Composable
operator fun MarketItemList.invoke() {
    MarketBadgeList(item = this, modifier = Modifier)
}
