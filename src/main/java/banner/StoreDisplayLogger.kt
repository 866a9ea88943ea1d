package banner

import analytics.AnalyticsEvent
import app.counter.MarketBadgeLink

class StoreDisplayLogger(val state: MarketBadgeLink) {
    suspend operator fun invoke() {
        val uiTrackingComponent = state.screenContext.retainedState
        val logging = state.logging
        // Uses trackEventObject with an explicit area of 35 instead of the defaults variant.
        uiTrackingComponent.trackEventObject(
            eventName = AnalyticsEvent.DISPLAY_STORE,
            area = 35,
            analytics = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
    }
}
