/*
 * Handles a store badge tap by logging a store click event, then navigating to the item's
 * deeplink.
 */
package banner

import analytics.AnalyticsEvent
import app.counter.MarketBadgeLink
import app.navigation.NavigationRequest

class StoreCardClickTracker(private val receiver: MarketBadgeLink) {
    operator fun invoke() {
        val scope = receiver.screenContext
        val uiTrackingActions = scope.retainedState
        val logging = receiver.logging
        uiTrackingActions.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_STORE,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
        // Unlike the banner handlers, no null check guards the deeplink, so every tap that logs
        // also emits navigation.
        val domainDeeplink = NavigationRequest.fromDeeplink(receiver.item.deeplink)
        scope.emit(domainDeeplink)
    }
}
