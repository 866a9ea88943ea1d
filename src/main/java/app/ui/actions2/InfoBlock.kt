/*
 * Renders a ThreeColFilterState with ThreeColFilterComponent, passing the state unchanged and
 * tagging the component's modifier with "<anonymous>" for Sentry.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.filter.state.ThreeColFilterState
import app.filter.ui.ThreeColFilterComponent
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object InfoBlock {
    @Composable
    operator fun invoke(state: ThreeColFilterState) {
        ThreeColFilterComponent(state, Modifier.sentryTag("<anonymous>"))
    }
}
