/*
 * Logs a search-goods click with the campaign sno, the current query and the selected filter, then
 * starts a search. A null filter sno is sent as a null value, and the event is logged before
 * search() runs.
 */
package live.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import app.livebroadcast.GoodsSearchViewModel

class SearchClickLogger(
    private val viewModel: GoodsSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.mutableState.value

        viewModel.deps.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_SEARCH_GOODS,
            params = mapOf(
                AnalyticsKey.CAMPAIGN_SNO withValue viewModel.campaignSno.toString(),
                AnalyticsKey.QUERY withValue state.query,
                AnalyticsKey.FILTER_SNO withValue state.selectedFilterSno?.toString(),
            )
        )

        viewModel.search()
    }
}
