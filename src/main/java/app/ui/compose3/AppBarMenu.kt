package app.ui.compose3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callbacks2.AsyncImage
import app.ui.menu.CartMenu
import app.ui.menu.MenuItemsProvider
import app.ui.menu.RefetchableMenuItemState
import app.ui.menu.SearchMenu
import app.ui2.AppTheme
import app.ui2.CartButton
import app.ui2.SearchButton

/**
 * The app bar's menu items from the screen's navigation bar list, in its order: search, cart and
 * the refetchable text-and-icon items. Other item types draw nothing.
 */
@Composable
fun AppBarMenu(provider: MenuItemsProvider) {
    provider.menuItems?.forEach { item ->
        when (item) {
            is SearchMenu -> SearchButton(onClick = item::onClick)
            // The menu item carries no count, so the cart shows no badge.
            is CartMenu -> CartButton(count = 0, onClick = item::onClick)
            is RefetchableMenuItemState -> RefetchableMenuItem(item)
        }
    }
}

/** A text-and-icon item whose icon and text the item refetches each time the screen resumes. */
@Composable
private fun RefetchableMenuItem(item: RefetchableMenuItemState, modifier: Modifier = Modifier) {
    val state by item.iconState.collectAsStateWithLifecycle()
    LifecycleResumeEffect(item) {
        item.onResume()
        onPauseOrDispose { }
    }
    Row(
        modifier = modifier
            .fillMaxHeight()
            .clickable(onClick = item::onClick)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(model = state.iconUrl, modifier = Modifier.size(24.dp))
        Text(text = state.text, color = AppTheme.colors.textPrimary, fontSize = 12.sp)
    }
}
