/*
 * Holds a list screen's sort options, the default key and the current selection, and opens a
 * single-choice sort sheet. updateSortList must be called first: it stores the options and makes
 * the first one both the default and the selection. selectSortByKey changes the selection later,
 * and filterItemsFlow reports whether the selection differs from the default. openFilterDialog
 * tracks the click, sets the opened flag and returns the sheet's result through onSortResult,
 * clearing the flag.
 */
package app.sortfilter

import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext

class SortFilterStore(
    scope: ScreenContext,
    /** Gets the sort sheet's result (the chosen key under "SortFilterViewModelDelegator_REQUEST_KEY"). */
    private val onSortResult: (Map<String, Any>) -> Unit = {},
) {
    private val screenContext = scope

    private val sortList: MutableStateFlow<List<Sort>> = MutableStateFlow(emptyList())

    // The list's default key, set to the first sort's key by updateSortList. It is public and
    // mutable, so outside writes also change filterItemsFlow.
    val selectedKey: MutableStateFlow<String?> = MutableStateFlow(null)
    private val selectedSort: MutableStateFlow<Sort?> = MutableStateFlow(null)

    val selectedSortFlow = selectedSort.asStateFlow()

    // True while the selected sort differs from the list's default key.
    val filterItemsFlow: StateFlow<Boolean> =
        selectedKey
            .combine(selectedSort) { key, sort ->
                key != null && sort != null && key != sort.key
            }.stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = false,
            )

    fun updateSortList(sortList: List<Sort>) {
        // An empty list is ignored, so the previous options, default and selection stay as they
        // were.
        if (sortList.isEmpty()) return

        this.sortList.value = sortList

        val key = sortList.first().key
        // The list must be stored first, because selectSortByKey searches this.sortList.
        selectSortByKey(key)

        selectedKey.value = key
    }

    fun selectSortByKey(sortKey: String) {
        // An unknown key falls back to the first sort. For example, with options "popular" and
        // "new", the key "price" selects "popular". If the list is empty, the selection is left
        // unchanged.
        sortList.value.firstOrNull { it.key == sortKey }?.let {
            selectedSort.value = it
        } ?: sortList.value.firstOrNull()?.let {
            selectedSort.value = it
        }
    }

    fun toFilterItems(): ArrayList<FilterSingleItem> =
        sortList.value.map {
            FilterSingleItem(
                text = it.name,
                queryValue = it.key,
            )
        } as ArrayList<FilterSingleItem>

    private val filterDialogOpened = MutableStateFlow(false)

    /** True from the sort sheet's opening until its choice comes back. */
    val filterDialogOpenedFlow: StateFlow<Boolean> = filterDialogOpened.asStateFlow()

    /**
     * Opens the single-choice sort sheet on the selected sort; the chosen key goes to onSortResult.
     * While no sort is selected, nothing is tracked or opened.
     */
    fun openFilterDialog() {
        val sort = selectedSort.value ?: return
        // Tracks the click with the key that is selected before the sheet opens.
        screenContext.tracker.track(AnalyticsEvent.CLICK_SORT, params = mapOf(AnalyticsParam.SORT_TYPE.withValue(sort.key)))
        filterDialogOpened.value = true
        // The sheet receives every option, the current key as preselected, and the request key as
        // query name. On result the flag is cleared, and null-valued entries are dropped before
        // the map is cast and passed on.
        screenContext.emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.FILTER_SINGLE,
                args = mapOf(
                    "__QUERY_NAME" to "SortFilterViewModelDelegator_REQUEST_KEY",
                    "list" to toFilterItems(),
                    "selected" to sort.key,
                ),
                onResult = { result ->
                    filterDialogOpened.value = false
                    @Suppress("UNCHECKED_CAST")
                    onSortResult(result.filterValues { it != null } as Map<String, Any>)
                },
            )
        )
    }
}
