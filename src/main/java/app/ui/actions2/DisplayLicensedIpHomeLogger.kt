/*
 * Suspending callback that logs the licensed IP home display event with the item's analytics
 * params and ablyOnlyLog extras, passing no flags argument.
 */
package app.ui.actions2

import app.coupon.state2.BrandItem
import analytics.AnalyticsEvent
class DisplayLicensedIpHomeLogger(private val state: BrandItem) : suspend () -> Unit {
    override suspend fun invoke() {
        state.screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.DISPLAY_LICENSED_IP_HOME,
            params = state.logging.analytics,
            extras = state.logging.ablyOnlyLog
        )
    }
}
