/*
 * Displays an EmptyStateContract through EmptyDescription, forwarding the state as is with a
 * modifier tagged "<anonymous>" for Sentry view tracking.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.state2.EmptyStateContract
import app.emptydescription.EmptyDescription
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object StatusBlock {
    @Composable
    operator fun invoke(state: EmptyStateContract) {
        EmptyDescription(state, Modifier.sentryTag("<anonymous>"))
    }
}
