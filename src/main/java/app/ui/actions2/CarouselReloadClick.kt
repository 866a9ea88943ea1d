/*
 * Click callback for a header's reload control: it logs the reload click with the header's
 * analytics maps, then asks the screen to reload that header's slot.
 */
package app.ui.actions2

import analytics.AnalyticsEvent
import app.assembly.ReloadAction
import app.headertoggle.TitleHeaderData

class CarouselReloadClick(val navigator: TitleHeaderData) : () -> Unit {

    override fun invoke() {
        val self = navigator
        val screenContext = self.screenContext
        val logging = self.logging
        screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_HEADLINE_ONE_LINE_RELOAD,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )
        // The header's position picks the slot to reload, and the current carousel number is sent
        // as prev_carousel.
        val slotIndex = self.position
        val carouselSno = self.item.carouselSno
        screenContext.dispatchAim(
            ReloadAction(slotIndex, mapOf("prev_carousel" to carouselSno))
        )
    }
}
