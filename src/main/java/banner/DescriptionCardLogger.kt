/*
 * Each invocation logs a description card display, passing the item's analytics and ablyOnlyLog
 * values through its screen context's retained state.
 */
package banner

import analytics.AnalyticsEvent
import app.coupon.state2.DescriptionItem

class DescriptionCardLogger(private val receiver: DescriptionItem) {
    suspend operator fun invoke() {
        val trackingComponent = receiver.screenContext.retainedState
        val logging = receiver.logging
        trackingComponent.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_DESCRIPTION_CARD,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
    }
}
