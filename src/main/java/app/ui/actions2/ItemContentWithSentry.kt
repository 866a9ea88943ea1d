/*
 * Composable entry that draws a filter item's layout through its renderFilters extension, passing
 * a Sentry-tagged modifier and null as the second argument.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.filter.state.FilterItemStates
import banner.renderFilters
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Render filter item layout.
 */
object ItemContentWithSentry {
    @Composable
    operator fun invoke(item: FilterItemStates) {
        item.renderFilters(Modifier.sentryTag("<anonymous>"), null)
    }
}
