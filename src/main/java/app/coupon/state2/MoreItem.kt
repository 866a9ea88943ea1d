/*
 * Handles a tap on a component's "more" footer by recording a more-click event with this item's
 * logging parameters, then navigating to the footer's deeplink.
 */
package app.coupon.state2

import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.footer.ComponentMore
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext
import analytics.AnalyticsEvent
class MoreItem constructor(val more: ComponentMore, val logging: Logging, val screenContext: ScreenContext){

    /**
     * Uses the same track-then-navigate order as GridEventItem; only the event constant and the
     * link source differ.
     */
    fun onMoreClick() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_MORE,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )

        screenContext.emit(NavigationRequest.DeeplinkFactory.create(more.deeplink))
    }
}
