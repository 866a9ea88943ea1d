/*
 * Click handler for a one-line header's right action: it logs a click event, then navigates to the
 * right action's deeplink.
 */
package app.ui.actions2

import app.headertoggle.OneLineDynamicHeader
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
class HeadlineRightActionClickHandler(private val item: OneLineDynamicHeader) : () -> Unit {
    override fun invoke() {
        val loggableItem = item.loggableItem
        val screenContext = item.screenContext
        // A missing or empty deeplink returns before anything is logged, so no click event is
        // recorded without a destination.
        val deeplink = item.item.right?.deeplink?.takeIf { it.isNotEmpty() } ?: return
        screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.CLICK_HEADLINE_SMALL_ONE_LINE_MORE,
            params = loggableItem.logging.analytics,
            extras = loggableItem.logging.ablyOnlyLog
        )
        screenContext.dispatchAim(NavigationRequest.create(deeplink))
    }
}
