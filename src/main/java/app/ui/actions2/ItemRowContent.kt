/*
 * Composable entry that renders a search bar row by handing the whole SearchBarItem to
 * SearchBarUi.SearchBar; the modifier carries only the fixed Sentry tag "<anonymous>", with no
 * sizing or padding.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.state2.SearchBarItem
import app.search.ui.SearchBarUi
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Render search bar row.
 */
object ItemRowContent {
    @Composable
    operator fun invoke(item: SearchBarItem) {
        SearchBarUi.SearchBar(
            searchBarItem = item,
            modifier = Modifier.sentryTag("<anonymous>")
        )
    }
}
