package banner

import analytics.AnalyticsEvent
import app.counter.MarketSmallBadgeLink

class StoreDisplayTracker(private val receiver: MarketSmallBadgeLink) {
    suspend operator fun invoke() {
        val action = receiver.screenContext.retainedState
        val logging = receiver.logging
        // Uses trackEventObject with an explicit flags value of 35 instead of the defaults variant.
        action.trackEventObject(
            event = AnalyticsEvent.DISPLAY_STORE,
            flags = 35,
            params = logging.analytics,
            extras = logging.ablyOnlyLog
        )
    }
}
