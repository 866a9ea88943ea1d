package app.search.filter

import app.assembly.ComponentScreenViewModel
import app.assembly.FilterRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Filter model of the search result list: the filters selected on the screen (the component view
 * model's filter groups, by filter key) and the request values they add up to, and the floating
 * filter toggle's selection, sent to the screen as a toggle filter (which reloads the list).
 */
class FilterViewModel(private val screen: ComponentScreenViewModel) {

    /** The screen's scope: the toggles' cached flows live as long as the screen. */
    val scope: CoroutineScope
        get() = screen.screenContext

    /** The selected filter groups, by filter key (FILTER_CHIP, FILTER_TOGGLE, ...). */
    val selectedFilterStore = SelectedFilterStore(screen.filterTypeList)

    /** Filters the list can be narrowed by now: every group's query values, by filter key. */
    val availableFilters: StateFlow<Map<String, Map<String, Any?>>>
        get() = screen.filterTypeList

    /** Each toggle's selected state, by its (query name, query value). */
    val selectedQueryFlows = HashMap<Pair<String, String>, StateFlow<Boolean>>()

    /** Each toggle's visibility, by its (query name, query value). */
    val visibleInOpenSearchFlows = HashMap<Pair<String, String>, StateFlow<Boolean>>()

    /** The values selected under [queryName] across all filter groups. */
    fun selectedValuesOf(queryName: String, filters: Map<String, Map<String, Any?>>): List<String> =
        filters.values.flatMap { ComponentScreenViewModel.extractStringValues(queryName, it) }

    /**
     * Whether the toggle for [queryName]=[queryValue] is offered: not while another filter has
     * already fixed [queryName] to other values only.
     */
    fun isVisibleInOpenSearch(queryName: String, queryValue: String, filters: Map<String, Map<String, Any?>>): Boolean {
        val values = selectedValuesOf(queryName, filters)
        return values.isEmpty() || values.contains(queryValue)
    }

    /**
     * Selects (or clears) [filterQueryValue] under [filterQueryName] as the screen's toggle filter;
     * the screen then reloads its list with it. [count] (values the toggle selects) is not sent.
     */
    fun updateSelectedQuery(filterQueryName: String, filterQueryValue: String, selected: Boolean, count: Int) {
        screen.screenContext.dispatchAim(
            FilterRequest(
                type = FilterRequest.ComponentActionRequestType.TOGGLE,
                value = mapOf(filterQueryName to if (selected) filterQueryValue else null),
            ),
        )
    }

    /** The selected filter groups as a flow, and their current value. */
    class SelectedFilterStore(val selectedFilters: StateFlow<Map<String, Map<String, Any?>>>) {
        fun currentFilters(): Map<String, Map<String, Any?>> = selectedFilters.value
    }
}
