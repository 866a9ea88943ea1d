/*
 * Each invocation logs a carousel display and then a banner view, both through the screen
 * context's retained state.
 */
package banner

import analytics.AnalyticsEvent
import app.coupon.state2.BannerWithActionButtonItem

class BannerCarouselImpressionLogger(val state: BannerWithActionButtonItem) {
    suspend operator fun invoke() {
        val appActionContext = state.screenContext.retainedState
        val carouselLogging = state.logging
        appActionContext.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_CAROUSEL,
            params = carouselLogging?.analytics ?: emptyMap(),
            ablyOnlyLog = carouselLogging?.ablyOnlyLog
        )
        appActionContext.trackEventObjectWithDefaults(
            event = AnalyticsEvent.VIEW_BANNER,
            params = state.banner.logging?.analytics,
            ablyOnlyLog = state.banner.logging?.ablyOnlyLog
        )
    }
}
