/*
 * Hands an untyped list straight to FlipCardListContent with no remembered wrapper, unlike the
 * icon-list blocks that wrap theirs in ConstantListSupplier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.flipcard.ui.FlipCardListContent
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object ListBlock {
    @Composable
    operator fun invoke(item: List<*>) {
        Modifier.sentryTag("<anonymous>")
        FlipCardListContent(item)
    }
}
