package app.home.ui

import analytics.AnalyticsEvent
import app.logging.trackEvent
import app.main.HomeViewModel
import kotlinx.coroutines.launch

class BenefitsClickReference(
    @JvmField val receiver: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        // Logged before loading starts, so the click is recorded whatever the load does.
        receiver.analyticsContext.logger.trackEvent(event = AnalyticsEvent.CLICK_BENEFITS)
        receiver.analyticsContext.launch { receiver.loadStringAndShow() }
    }
}
