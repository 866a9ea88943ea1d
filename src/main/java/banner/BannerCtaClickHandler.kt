/*
 * Handles a tap on the banner's action button by logging a CTA click, then emitting navigation to
 * the button's deeplink.
 */
package banner

import analytics.AnalyticsEvent
import app.coupon.state2.BannerWithActionButtonItem
import app.navigation.NavigationRequest

class BannerCtaClickHandler(private val receiver: BannerWithActionButtonItem) {
    operator fun invoke() {
        val navigator = receiver.screenContext
        val actionButton = receiver.actionButton
        // A missing or disabled button ignores the tap, so nothing is logged, marked or emitted.
        if (actionButton != null && !actionButton.disable) {
            val trackerLike = navigator.retainedState
            trackerLike.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_CTA_BUTTON,
                params = actionButton.logging?.analytics,
                ablyOnlyLog = actionButton.logging?.ablyOnlyLog
            )
            actionButton.deeplink?.let { deeplink ->
                receiver.impressed = true
                navigator.emit(NavigationRequest.fromDeeplink(deeplink))
            }
        }
    }
}
