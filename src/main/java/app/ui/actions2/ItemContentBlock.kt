/*
 * Shows a single checkbox filter from a CheckboxItemState by delegating to
 * OneCheckboxFilterComposables.showOneCheckboxFilter with a Sentry-tagged modifier; this object
 * holds no state itself.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.filter.state.CheckboxItemState
import app.filter.ui.OneCheckboxFilterComposables
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object ItemContentBlock {
    @Composable
    operator fun invoke(item: CheckboxItemState) {
        OneCheckboxFilterComposables.showOneCheckboxFilter(item, Modifier.sentryTag("<anonymous>"))
    }
}
