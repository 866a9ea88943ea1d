package app.ui.actions2

import app.brand.BrandClickHandler
import analytics.AnalyticsEvent
class DisplayBrandHomeLogger(private val state: BrandClickHandler) : suspend () -> Unit {
    override suspend fun invoke() {
        // Unlike the licensed IP logger, this passes a string resource id along with the
        // analytics.
        state.screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.DISPLAY_BRAND_HOME,
            stringResId = 35,
            params = state.logging.analytics,
            extras = state.logging.ablyOnlyLog
        )
    }
}
