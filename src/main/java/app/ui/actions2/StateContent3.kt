/*
 * Lays out a click listener state with NonEntryMarketLayout and no extra modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.state2.ClickListener
import app.search.ui.NonEntryMarketLayout

@Composable
operator fun ClickListener.invoke() {
    NonEntryMarketLayout(state = this, modifier = Modifier)
}
