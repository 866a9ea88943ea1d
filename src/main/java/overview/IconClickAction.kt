/*
 * Turns a shortcut icon holder and one logged icon into a no-argument click action.
 */
package overview

import analytics.AnalyticsEvent
import app.navigation.NavigationRequest
import app.overview2.OverviewIconHolder
import com.meltatec.feature.ably.domain.dto.overview.OverviewIcon
import com.meltatec.util.entity.logging.LoggableItem

// Logs the shortcut click and opens the icon's deeplink.
internal class IconClickAction(
    private val state: OverviewIconHolder,
    private val icon: LoggableItem<OverviewIcon>,
) : () -> Unit {
    override fun invoke() {
        // The screen context is read from the holder on each click rather than captured at
        // construction.
        val screenContext = state.screenContext
        screenContext.tracker.logEvent(AnalyticsEvent.CLICK_SHORTCUT, params = icon.logging.analytics)
        screenContext.navigate(NavigationRequest.fromDeeplink(icon.item.deeplink))
    }
}
