/*
 * Composable entry that draws the checkbox filter layout for a MultiCheckboxRowsState through
 * CheckboxComposables.drawFilterLayout, passing the state unchanged with a Sentry-tagged modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.filter.state2.MultiCheckboxRowsState
import app.ui.filter.CheckboxComposables
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Render checkbox content for filter inputs.
 */
object ItemTextContent {
    @Composable
    operator fun invoke(item: MultiCheckboxRowsState) {
        CheckboxComposables.drawFilterLayout(item, Modifier.sentryTag("<anonymous>"))
    }
}
