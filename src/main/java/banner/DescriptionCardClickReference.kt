/*
 * Click handler for a description card: it logs the click with the item's analytics params, then
 * navigates to a deeplink built from the item's description.
 */
package banner

import analytics.AnalyticsEvent
import app.coupon.state2.DescriptionItem
import app.navigation.NavigationRequest

class DescriptionCardClickReference(
    private val receiver: DescriptionItem
) : Function0<Unit> {
    override fun invoke() {
        val screenContext = receiver.screenContext
        val logging = receiver.logging
        // The event is logged before navigation, and both steps use the same screen context.
        screenContext.tracker.trackEvent(
            event = AnalyticsEvent.CLICK_DESCRIPTION_CARD,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )

        screenContext.navigate(NavigationRequest.DeeplinkFactory.create(receiver.description.deeplink))
    }
}
