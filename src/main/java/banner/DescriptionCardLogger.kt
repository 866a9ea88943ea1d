package banner

import analytics.AnalyticsEvent
import app.coupon.state2.DescriptionItem

/**
 * Logs DISPLAY_DESCRIPTION_CARD with the item's logging, which is read without a null check.
 */
class DescriptionCardLogger(private val receiver: DescriptionItem) {
    suspend operator fun invoke() {
        val trackingComponent = receiver.screenContext.retainedState
        val logging = receiver.logging
        trackingComponent.trackEventObjectWithDefaults(
            eventName = AnalyticsEvent.DISPLAY_DESCRIPTION_CARD,
            analytics = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
    }
}
