/*
 * Logs a carousel-display event for the banner list; unlike the per-card loggers, missing logging
 * becomes an empty parameter map rather than null. The continuation argument is ignored.
 */
package banner

import analytics.AnalyticsEvent
import app.coupon.state2.BannerWithGoodsCardList
import analytics3.CompositeTracker
import kotlin.coroutines.Continuation

class DisplayCarouselLogger(private val receiver: BannerWithGoodsCardList) : (Continuation<*>) -> Unit {
    override fun invoke(continuation: Continuation<*>) {
        this.receiver.screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.DISPLAY_CAROUSEL, params = this.receiver.logging?.analytics ?: emptyMap(), ablyOnlyLog = (this.receiver.logging)?.ablyOnlyLog)
    }
}
