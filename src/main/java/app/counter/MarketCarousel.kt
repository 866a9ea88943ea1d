/*
 * Holds a fixed list of badge links and logs one carousel display event. The event goes through
 * the screen's tracker, with the logging's analytics params and ably-only log attached.
 */
package app.counter

import analytics.AnalyticsEvent
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class MarketCarousel(
    private val items: ArrayList<MarketBadgeLink>,
    val logging: Logging,
    val screenContext: ScreenContext,
) : MarketItemList {

    /**
     * Returns the list given to the constructor, not a copy, so later changes to that list show up
     * here.
     */
    override fun getItems(): List<MarketBadgeLink> {
        return items
    }

    override fun logCarouselDisplay() {
        // The numeric argument is left at its default value
        screenContext.tracker.trackEventObject(
            AnalyticsEvent.DISPLAY_CAROUSEL,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
    }
}
