/*
 * Stores the chosen filter sno, including null, in the search state. It then logs a search-goods
 * click and runs search().
 */
package live.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import app.livebroadcast.GoodsSearchViewModel

class SelectFilterAction(
    private val viewModel: GoodsSearchViewModel,
) : (Long?) -> Unit {
    override fun invoke(sno: Long?) {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(selectedFilterSno = sno)
        // The state is read again after the write, so the logged filter sno is the one just chosen
        // rather than the previous one.
        val state = viewModel.mutableState.value

        viewModel.deps.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_SEARCH_GOODS,
            params = mapOf(
                AnalyticsKey.CAMPAIGN_SNO withValue viewModel.campaignSno.toString(),
                AnalyticsKey.QUERY withValue state.query,
                AnalyticsKey.FILTER_SNO withValue state.selectedFilterSno?.toString()
            )
        )
        viewModel.search()
    }
}
