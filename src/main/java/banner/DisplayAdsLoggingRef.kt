/*
 * A suspend callback that logs a DISPLAY_ADS event. The event goes to the retainedState tracker of
 * the ads component's screen context, with that component's logging analytics and ablyOnlyLog
 * flag.
 */
package banner

import analytics.AnalyticsEvent
import section.AdsComponent

class DisplayAdsLoggingRef(val receiver: AdsComponent) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val context = receiver.screenContext
        val tracker = context.retainedState
        val logging = receiver.logging
        tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_ADS,
            trackData = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
    }
}
