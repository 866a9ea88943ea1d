/*
 * Handles a tap on a brand item by logging a brand-home click with the item's analytics
 * parameters, then opening its deeplink.
 */
package app.brand

import com.meltatec.feature.ably.domain.entity.brand.BrandCore
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
class BrandClickHandler(
    val item: BrandCore,
    val logging: Logging,
    val screenContext: ScreenContext
) {
    fun openDeeplink() {
        // The event is sent before the deeplink check, so the click is logged even when nothing
        // opens.
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_BRAND_HOME,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
        item.deeplink?.let { deeplink ->
            // 딥링크가 있을 때만 이동
            screenContext.navigate(NavigationRequest.create(deeplink))
        }
    }
}
