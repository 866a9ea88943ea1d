/*
 * Handles a FAQ link tap by logging a FAQ click with the caller's parameters and then emitting a
 * navigation request for the WEB action, which carries the link as url and has_bar_items as false.
 */
package app.faq.link

import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import screen.ScreenContext

class FaqLinkHandler(
    val screenContext: ScreenContext,
) {

    fun openLink(link: String, logging: Map<String, Any>) {
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_FAQ,
            params = logging
        )

        // The click is tracked before the navigation is emitted.
        screenContext.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf("url" to link, "has_bar_items" to false),
            )
        )
    }
}
