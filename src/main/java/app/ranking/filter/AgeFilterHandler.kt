/*
 * Applies the age chosen in a filter payload to the view model, then logs the filter and reruns
 * the query.
 */
package app.ranking.filter

import analytics.AnalyticsEvent
class AgeFilterHandler(
    private val viewModel: RankingFilterViewModel,
) : (Map<String, Any?>) -> Unit {
    override fun invoke(filterData: Map<String, Any?>) {
        val selectedValue = filterData["age"] as? String
        val age = viewModel.filtersState.value.ages.firstOrNull { it.value == selectedValue }
        // A value that matches no loaded age does nothing: no selection change, event or query.
        if (age != null) {
            viewModel.selectedAge.value = age
            viewModel.trackFilterEvent(AnalyticsEvent.APPLY_FILTER, "AGE")
            viewModel.applyQuery()
        }
    }
}
