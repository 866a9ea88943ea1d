/*
 * Handles a banner tap by logging a banner click event, then navigating to the banner's deeplink
 * when it has one.
 */
package banner

import analytics.AnalyticsEvent
import app.coupon.state2.BannerWithActionButtonItem
import app.navigation.NavigationRequest

class BannerClickHandler(val state: BannerWithActionButtonItem) {
    suspend operator fun invoke() {
        val navigator = state.screenContext
        val appActionContext = navigator.retainedState
        val banner = state.banner
        appActionContext.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_BANNER,
            params = banner.logging?.analytics,
            ablyOnlyLog = banner.logging?.ablyOnlyLog
        )
        // Without a deeplink the click is only logged and no navigation request is emitted.
        banner.deeplink?.let {
            navigator.emit(NavigationRequest.fromDeeplink(it))
        }
    }
}
