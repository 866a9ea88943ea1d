/*
 * Handles a click on a GarneRix item. When the item carries a deeplink, it first sends a click
 * analytics event and then emits a navigation request built from that deeplink to the screen
 * context. When there is no deeplink, nothing happens.
 */
package banner

import app.navigation.NavigationRequest.DeeplinkFactory
import analytics.AnalyticsEvent as EventName
import garnerix.GarneRixItemModel

class DeeplinkClickAction(
    private val item: GarneRixItemModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val logging = item.logging
        val screenContext = item.screenContext

        val deeplink = item.item.deeplink
        if (deeplink != null) {
            screenContext.tracker.sendEvent(
                EventName.CLICK_SPEED_AUCTION_GOODS,
                params = logging.analytics,
                ablyOnlyLog = logging.ablyOnlyLog
            )
            val deepLinkResult = DeeplinkFactory.create(deeplink)
            screenContext.emit(deepLinkResult)
        }
    }
}
