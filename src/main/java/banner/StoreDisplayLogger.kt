package banner

import analytics.AnalyticsEvent
import app.counter.MarketBadgeLink

class StoreDisplayLogger(val state: MarketBadgeLink) {
    suspend operator fun invoke() {
        val uiTrackingComponent = state.screenContext.retainedState
        val logging = state.logging
        // Uses trackEventObject with an explicit flags value of 35 instead of the defaults variant.
        uiTrackingComponent.trackEventObject(
            event = AnalyticsEvent.DISPLAY_STORE,
            flags = 35,
            params = logging.analytics,
            extras = logging.ablyOnlyLog
        )
    }
}
