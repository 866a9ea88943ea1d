package banner

import analytics.AnalyticsEvent
import app.counter.MarketSmallBadgeLink

class StoreDisplayTracker(private val receiver: MarketSmallBadgeLink) {
    suspend operator fun invoke() {
        val action = receiver.screenContext.retainedState
        val logging = receiver.logging
        // Uses trackEventObject with an explicit area of 35 instead of the defaults variant.
        action.trackEventObject(
            eventName = AnalyticsEvent.DISPLAY_STORE,
            area = 35,
            analytics = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
    }
}
