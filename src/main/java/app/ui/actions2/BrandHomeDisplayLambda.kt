/*
 * Suspending callable that records the brand-home display event on the click handler's retained
 * screen state, passing along the handler's analytics and log-only maps.
 */
package app.ui.actions2

import analytics.AnalyticsEvent
import app.brand.BrandClickHandler

class BrandHomeDisplayLambda(val carouselController: BrandClickHandler) {

    suspend operator fun invoke() {
        carouselController.screenContext.retainedState.track(
            AnalyticsEvent.DISPLAY_BRAND_HOME,
            35,
            carouselController.logging.analytics,
            carouselController.logging.ablyOnlyLog
        )
    }
}
