/*
 * Logs a skip-forward click with the given offset under the CURRENT_OFFSET key. It only records
 * analytics and does not move playback itself.
 */
package ixmerio.ui

import analytics.AnalyticsEvent as AnalyticsEventName
import analytics.AnalyticsParam as AnalyticsKey
import app.ixmerio.category.IxmeRioReplayViewModel

class SkipForwardFunction(
    private val viewModel: IxmeRioReplayViewModel
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        viewModel.screenContext.tracker.trackEventObjectWithDefaults(
            name = AnalyticsEventName.CLICK_SKIP_FORWARD,
            properties = mapOf(AnalyticsKey.CURRENT_OFFSET to offset)
        )
    }
}
