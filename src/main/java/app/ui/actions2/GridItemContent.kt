/*
 * Lays out a market item view model with MarketListItemLayout and no extra modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.market.ui.MarketListItemLayout
import app.counter.MarketItemViewModel

@Composable
operator fun MarketItemViewModel.invoke() {
    MarketListItemLayout(state = this, modifier = Modifier)
}
