/*
 * Shows an icon grid state through the scrollable icon list component, with no extra modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.iconlist.ScrollableIconListComponent
import app.icon2.IconGridState

@Composable
operator fun IconGridState.invoke() {
    ScrollableIconListComponent(carouselState = this, modifier = Modifier)
}
