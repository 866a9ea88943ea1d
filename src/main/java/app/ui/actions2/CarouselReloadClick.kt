package app.ui.actions2

import analytics.AnalyticsEvent
import app.assembly.ReloadAction
import app.headertoggle.TitleHeaderData
import app.tracking.AnalyticsTracker

class CarouselReloadClick(val navigator: TitleHeaderData) : () -> Unit {

    override fun invoke() {
        val self = navigator
        val screenContext = self.screenContext
        val logging = self.logging
        // The reload click is tracked before the reload request is dispatched.
        AnalyticsTracker.trackWithDefaults(
            screenContext.retainedState,
            AnalyticsEvent.CLICK_HEADLINE_ONE_LINE_RELOAD,
            0, logging.analytics, logging.ablyOnlyLog,
            2
        )
        val slotIndex = self.position
        val carouselSno = self.item.carouselSno
        // The request carries this slot's position and the current carouselSno under
        // prev_carousel.
        screenContext.dispatchAim(
            ReloadAction(slotIndex, mapOf("prev_carousel" to carouselSno))
        )
    }
}
