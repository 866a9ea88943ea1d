/*
 * A suspend callback that logs DISPLAY_CAROUSEL for the held carousel component. Its logging may
 * be null, in which case an empty analytics map and a null ablyOnlyLog are sent.
 */
package banner

import analytics.AnalyticsEvent
import section.CarouselComponent

class DisplayCarouselRef(val receiver: CarouselComponent) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val context = receiver.screenContext
        val tracker = context.retainedState
        val logging = receiver.logging
        tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_CAROUSEL,
            trackData = logging?.analytics ?: emptyMap(),
            ablyOnlyLog = logging?.ablyOnlyLog
        )
    }
}
