package app.component.screen

import androidx.compose.runtime.Composable
import app.ui.compose3.AppBarMenu
import app.ui.menu.MenuItemsProvider

/**
 * Renders the optional AppBar menu only when a provider is supplied.
 */
@Composable
fun AppBarActionsSlot(
    appBarContent: MenuItemsProvider?,
) {
    // A null provider emits nothing, so the slot stays empty.
    appBarContent?.let {
        AppBarMenu(it)
    }
}
