/*
 * Handles a chosen sort key by selecting it in the sort store, logging an apply-sort event, and
 * then emitting SortChanged.
 */
package folder.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class SortKeyClickHandler(private val viewModel: FolderFilterViewModel) : (String) -> Unit {
    override fun invoke(sortKey: String) {
        viewModel.analytics.selectSortByKey(sortKey)

        // The category sno and name are read from the current state at the moment the sort is
        // applied.
        val params = mapOf(
            AnalyticsParam.SORT_TYPE.withValue(sortKey),
            AnalyticsParam.CATEGORY_SNO.withValue(viewModel.state.value.selectedCategory.sno.toString()),
            AnalyticsParam.CATEGORY_NAME.withValue(viewModel.state.value.selectedCategory.name)
        )
        viewModel.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.APPLY_SORT, params = params
        )

        viewModel.notifySortChanged()
    }
}
