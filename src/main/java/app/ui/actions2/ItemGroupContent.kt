/*
 * Passes a clickable item straight to the single related-event layout as its whole state.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.state2.ClickableItem
import app.relatedevent.RelatedEventSingleLayout

internal val ItemGroupContent: @Composable (ClickableItem) -> Unit = { item ->
    RelatedEventSingleLayout(
        state = item,
    )
}
