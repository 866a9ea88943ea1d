/*
 * Logs a display analytics event for one magazine item with the item's analytics params and
 * ablyOnlyLog flag, and both are null when the item has no logging.
 */
package banner

import analytics.AnalyticsEvent
import app.coupon.state2.MagazineList

internal class LogDisplayEvent(
    private val itemHandler: MagazineList,
    private val item: MagazineList.Item,
) : () -> Unit {
    override fun invoke() {
        itemHandler.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.DISPLAY_EVENT,
            params = item.logging?.analytics,
            ablyOnlyLog = item.logging?.ablyOnlyLog,
        )
    }
}
