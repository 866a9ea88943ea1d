/*
 * Click handler for a licensed IP home item: it always logs the click event, then navigates to the
 * brand's deeplink when one is present.
 */
package app.ui.actions2

import app.coupon.state2.BrandItem
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
class LicensedIpHomeClickHandler(private val state: BrandItem) : () -> Unit {
    override fun invoke() {
        state.screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.CLICK_LICENSED_IP_HOME,
            params = state.logging.analytics,
            extras = state.logging.ablyOnlyLog
        )
        // A null deeplink skips only the navigation, because the click has already been logged.
        state.brand.deeplink?.let {
            state.screenContext.dispatchAim(NavigationRequest.create(it))
        }
    }
}
