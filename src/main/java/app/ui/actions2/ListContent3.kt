/*
 * Renders a list as an event grid. The cast is unchecked, so callers must pass only GridEventItem
 * elements.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.relatedevent.EventGrid
import app.coupon.state2.GridEventItem

@Composable
operator fun List<*>.invoke() {
    @Suppress("UNCHECKED_CAST")
    EventGrid(states = this as List<GridEventItem>, modifier = Modifier)
}
