/*
 * Implements ClickableItem for a promotion, using one Logging for both its events. Display tracks
 * DISPLAY_EVENT. A click tracks CLICK_EVENT, then navigates to the promotion's deeplink.
 */
package app.coupon.state2

import analytics.AnalyticsEvent
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.entity.event.Promotion
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class PromotionItem2(
    override val item: Promotion,
    val logging: Logging,
    val screenContext: ScreenContext,
) : ClickableItem {

    override fun onDisplay() {
        screenContext.tracker.trackEvent(
            AnalyticsEvent.DISPLAY_EVENT,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )
    }

    override fun onClick() {
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_EVENT,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )
        // Navigation comes after tracking, so the click event is recorded before the screen
        // changes.
        screenContext.navigate(NavigationRequest.DeeplinkFactory.create(item.deeplink))

    }
}
