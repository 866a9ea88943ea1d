/*
 * Sends the speed auction goods display analytics event for an item, using the item's own selected
 * flag as the guard.
 */
package banner

import analytics.AnalyticsEvent
import garnerix.GarneRixItemModel

class GarneRixDisplayLogger(private val receiver: GarneRixItemModel) {
    // Logs the display event only once per item.
    suspend operator fun invoke() {
        val logging = receiver.logging
        if (!receiver.selected) {
            // The flag is set before tracking, so any later call is skipped.
            receiver.selected = true
            receiver.screenContext.tracker.trackEvent(
                AnalyticsEvent.DISPLAY_SPEED_AUCTION_GOODS,
                37,
                logging.analytics,
                logging.ablyOnlyLog,
            )
        }
    }
}
