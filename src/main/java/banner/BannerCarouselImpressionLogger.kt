package banner

import analytics.AnalyticsEvent
import app.coupon.state2.BannerWithActionButtonItem

/**
 * Logs two impressions in order: the carousel display first, then the banner view.
 */
class BannerCarouselImpressionLogger(val state: BannerWithActionButtonItem) {
    suspend operator fun invoke() {
        val appActionContext = state.screenContext.retainedState
        val carouselLogging = state.logging
        // A null carousel logging still logs the carousel event, with an empty analytics map.
        appActionContext.trackEventObjectWithDefaults(
            eventName = AnalyticsEvent.DISPLAY_CAROUSEL,
            analytics = carouselLogging?.analytics ?: emptyMap(),
            ablyOnlyLog = carouselLogging?.ablyOnlyLog
        )
        appActionContext.trackEventObjectWithDefaults(
            eventName = AnalyticsEvent.VIEW_BANNER,
            analytics = state.banner.logging?.analytics,
            ablyOnlyLog = state.banner.logging?.ablyOnlyLog
        )
    }
}
