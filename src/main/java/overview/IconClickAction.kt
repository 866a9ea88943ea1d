package overview

import analytics.AnalyticsEvent as LogEvent
import com.meltatec.feature.ably.domain.dto.overview.OverviewIcon
import com.meltatec.util.entity.logging.LoggableItem
import navigation.Route
import overviewstate.IconSummaryState

// Logs the shortcut click and opens the icon's deeplink.
internal class IconClickAction(
    private val state: IconSummaryState,
    private val icon: LoggableItem<OverviewIcon>,
) : () -> Unit {
    /**
     * The handler is read from state on every click rather than captured once.
     */
    override fun invoke() {
        val handler = state.handler
        // The click is logged first, then navigation to the icon's deeplink runs.
        handler.logger.logEvent(LogEvent.CLICK_SHORTCUT, analytics = icon.logging.analytics)
        handler.navigate(Route.fromDeeplink(icon.item.deeplink))
    }
}
