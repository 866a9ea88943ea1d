package app.ui.actions2

import app.brand.BrandClickHandler
import analytics.AnalyticsEvent
class DisplayBrandHomeLogger(private val state: BrandClickHandler) : suspend () -> Unit {
    override suspend fun invoke() {
        // Unlike the licensed IP logger, this sends to the channel set 35 rather than the
        // default one.
        state.screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.DISPLAY_BRAND_HOME,
            flags = 35,
            params = state.logging.analytics,
            extras = state.logging.ablyOnlyLog
        )
    }
}
