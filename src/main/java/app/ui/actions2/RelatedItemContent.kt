/*
 * Renders a ClickableItem with RelatedEventLeftLayout, passing the item as its state along with
 * the bare Modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.state2.ClickableItem
import app.relatedevent.RelatedEventLeftLayout

internal val RelatedItemContent: @Composable (ClickableItem) -> Unit = { item ->
    RelatedEventLeftLayout(
        state = item,
        modifier = Modifier
    )
}
