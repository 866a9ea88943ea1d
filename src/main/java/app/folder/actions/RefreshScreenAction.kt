/*
 * Logs the refresh-screen event with ACTION set to PULL, then asks the view model to refresh its
 * goods, always in that order.
 */
package app.folder.actions

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.folder2.FolderGoodsViewModel

class RefreshScreenAction(
    private val viewModel: FolderGoodsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.screenContext.tracker.trackEvent(
            event = AnalyticsEvent.REFRESH_SCREEN,
            params = mapOf(
                AnalyticsParam.ACTION to "PULL",
            )
        )
        viewModel.refreshGoods()
    }
}
