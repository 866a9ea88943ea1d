package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coupon.state2.FeaturedShortCutItem
import app.ui.shortcut.FeaturedShortCutComposables

/**
 * Caches the mapped shortcut list, keyed on the item list, so it is rebuilt only when a different
 * list arrives.
 */
internal val ListOfSectionsContent: @Composable (List<FeaturedShortCutItem>) -> Unit = { item ->
    FeaturedShortCutComposables.TwoColFeaturedShortCutList(
        listOfItems = remember(item) { item.map(FeaturedShortCutItem::featuredShortCut) },
        onFeaturedClick = item::handleOnFeaturedClick,
    )
}
