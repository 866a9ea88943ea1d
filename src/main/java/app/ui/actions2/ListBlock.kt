package app.ui.actions2

import androidx.compose.runtime.Composable
import app.flipcard.ui.FlipCardListContent
import io.sentry.compose.SentryModifier

/**
 * Shows a list of items of any type as flip-card content.
 */
internal object ListBlock {
    @Composable
    operator fun invoke(item: List<*>) {
        SentryModifier.a("<anonymous>")
        FlipCardListContent(item)
    }
}
