/*
 * Handles a tap on the coupon headline. A logged-in user gets a click event logged and is sent to
 * the item's deeplink; anyone else is asked to authenticate, with nothing logged.
 */
package app.coupon.state2

import analytics.AnalyticsEvent as ClickEventName
import app.navigation.NavigationRequest

class ClickHeadlineHandler(private val viewModel: CouponViewModel) {
    suspend fun handle() {
        with(viewModel) {
            if (userSession.isLoggedIn()) {
                screenContext.retainedState.trackEventObjectWithDefaults(
                    event = ClickEventName.CLICK_HEADLINE_SMALL_ONE_LINE_MORE,
                    params = logging.analytics.orEmpty(),
                )
                screenContext.navigate(NavigationRequest.DeeplinkFactory.create(item.deeplink))
            } else {
                authRequester.requestAuth()
            }
        }
    }
}
