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
        // Banner title, finish time and font are null when the item has no banner or timer. Timer
        // taps go to the header's onClick.
        HeadlineOverlineTimer(
            overlineTitle = item.overline,
            title = item.title,
            bannerTitle = item.banner?.title,
            finishedAt = item.timer?.finishedAt,
            font = item.timer?.font,
            imageUrl = item.imageUrl,
            backgroundGradientColors = item.backgroundGradientColors,
            onClickTimer = state::onClick,
            modifier = Modifier.sentryTag("<anonymous>")
        )
    }
}
