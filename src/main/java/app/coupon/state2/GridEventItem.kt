/*
 * Handles a tap on a grid event: it records the grid click with this item's logging parameters,
 * then navigates to the event's deeplink.
 */
package app.coupon.state2

import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.item.GridEvent
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext
import analytics.AnalyticsEvent
class GridEventItem constructor(
    val gridEvent: GridEvent,
    val logging: Logging,
    val screenContext: ScreenContext,
) {

    /**
     * Both steps always run, because the deeplink is passed on without a null check.
     */
    fun onGridEventClick() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_EVENT_GRID,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )

        screenContext.emit(NavigationRequest.DeeplinkFactory.create(gridEvent.deeplink))
    }
}
