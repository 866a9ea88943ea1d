package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.category.shortcut.ShortCutComposables
import app.coupon.state2.ExpandableCategoryState
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Render expandable category list content.
 */
object CategoryThemeListContent {
    @Composable
    operator fun invoke(item: ExpandableCategoryState) {
        val expanded = item.expanded.value
        // Theme is null when the item has no body.
        val themeItem = item.body?.item
        val itemList = item.itemList
        // Handlers are remembered per item, so recomposition reuses them until a different state
        // object arrives.
        ShortCutComposables.ExpandableCategoryList(
            expanded = expanded,
            onToggleExpand = remember(item) { SetBooleanStateLambda(item) },
            theme = themeItem,
            itemList = itemList,
            onClickItem = remember(item) { ShortCutClickHandler(item) },
            modifier = Modifier.sentryTag("<anonymous>")
        )
    }
}
