/*
 * Maps an overline timer header's data onto HeadlineOverlineTimer and routes clicks to the
 * header's onClick.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.headertoggle.OverlineTimerHeader
import app.ui.components.HeadlineOverlineTimer
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Render header with overline, optional banner and timer.
 */
internal object OverlineTimerContent {
    @Composable
    operator fun invoke(state: OverlineTimerHeader) {
        val item = state.item
        // Banner and timer are read through safe calls, so when either one is missing its slots
        // receive null. The timer's font fills labelText, and the item's imageUrl fills valueText.
        HeadlineOverlineTimer(
            overline = item.overline,
            titleText = item.title,
            subtitleText = item.banner?.title,
            date = item.timer?.finishedAt,
            labelText = item.timer?.font,
            valueText = item.imageUrl,
            items = item.backgroundGradientColors,
            onClick = state::onClick,
            modifier = Modifier.sentryTag("<anonymous>")
        )
    }
}
