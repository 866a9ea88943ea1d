package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.category.shortcut.ExpandableCategoryList
import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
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
        val expanded by item.expanded.collectAsState()
        // Theme is null when the item has no body.
        val themeItem = item.body?.item
        val itemList = item.itemList
        // Handlers are remembered per item, so recomposition reuses them until a different state
        // object arrives. The list's toggle passes the chevron's target rotation (180f when it opens);
        // a tapped shortcut is handed on with its logging.
        val setExpanded = remember(item) { SetBooleanStateLambda(item) }
        val onClickItem = remember(item) { ShortCutClickHandler(item) }
        ExpandableCategoryList(
            expanded = expanded,
            onToggleExpend = { rotation -> setExpanded.invoke(rotation == 180f) },
            theme = themeItem,
            loggableShortCutList = itemList.map { it.item },
            onClickShortCut = { cut: ShortCut -> onClickItem(itemList.first { it.item === cut }) },
            modifier = Modifier.sentryTag("<anonymous>")
        )
    }
}
