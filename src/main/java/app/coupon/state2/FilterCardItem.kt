/*
 * Holds a filter card and its logging, and turns screen events into analytics and filter requests.
 * Display tracks DISPLAY_FILTER_CARD. A click tracks CLICK_FILTER_CARD, then dispatches a CHIP
 * filter request carrying the card's filter parameters. Both events use the card's own analytics
 * and ablyOnlyLog.
 */
package app.coupon.state2

import analytics.AnalyticsEvent
import app.assembly.FilterRequest
import com.meltatec.feature.ably.domain.dto.component.item.FilterCard
import com.meltatec.util.entity.logging.LoggableItem
import screen.ScreenContext

class FilterCardItem(
    val loggableItem: LoggableItem<FilterCard>,
    val screenContext: ScreenContext,
    val imageUrl: String,
    val ratio: Float,
    val enabled: Boolean,
    val title: String,
    val filterParams: LinkedHashMap<String, Any?>,
) : ActionListener {
    override fun logDisplay() {
        screenContext.tracker.trackEvent(
            AnalyticsEvent.DISPLAY_FILTER_CARD,
            params = loggableItem.logging.analytics,
            ablyOnlyLog = loggableItem.logging.ablyOnlyLog,
        )
    }

    override fun onClick() {
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_FILTER_CARD,
            params = loggableItem.logging.analytics,
            ablyOnlyLog = loggableItem.logging.ablyOnlyLog,
        )
        // Tracking runs before the dispatch, so the click is logged even if handling the request
        // changes the screen.
        screenContext.dispatchAim(
            FilterRequest(
                type = FilterRequest.ComponentActionRequestType.CHIP,
                value = filterParams,
            )
        )
    }
}
