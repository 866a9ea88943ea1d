/*
 * Records a click analytics event for a magazine item, using the item's logging data, and then
 * opens the magazine's deeplink through the same screen context.
 */
package banner

import analytics.AnalyticsEvent
import app.coupon.state2.MagazineList
import app.navigation.NavigationRequest

internal class ClickEventAction(
    private val itemHandler: MagazineList,
    private val item: MagazineList.Item,
) : () -> Unit {
    override fun invoke() {
        itemHandler.screenContext.apply {
            retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_EVENT,
                params = item.logging?.analytics,
                ablyOnlyLog = item.logging?.ablyOnlyLog,
            )
            // Logging always runs first, and navigation is skipped when the deeplink is null.
            item.magazine.deeplink?.let { navigate(NavigationRequest.fromDeeplink(it)) }
        }
    }
}
