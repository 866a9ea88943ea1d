/*
 * Logs an AI fitting display event for the recommendation sheet. Nothing is logged while the
 * redirect path is null.
 */
package app.ui3

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.main.RecommendBottomSheetViewModel

class RedirectPathLogger(
    private val viewModel: RecommendBottomSheetViewModel
) : () -> Unit {
    override fun invoke() {
        // The path's analytics, or an empty map, are merged with the goods number and entry point.
        // On a key clash, the right-hand map wins.
        viewModel.representativePathState.redirectPath.value?.let { path ->
            viewModel.screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.DISPLAY_AI_FITTING,
                params = (path.logging?.analytics ?: emptyMap()) + mapOf(
                    AnalyticsParam.GOODS_SNO to viewModel.goodsSno.toString(),
                    AnalyticsParam.ENTRY_POINT to viewModel.sheetScreenName
                ),
                ablyOnlyLog = path.logging?.ablyOnlyLog
            )
        }
    }
}
