/*
 * Opens the sort picker: it logs a sort click with the current sort key, then emits a
 * single-choice filter dialog event carrying the sort list and the selected key, and passes the
 * key the dialog returns to the caller.
 */
package com.meltatec.feature.ably.viewmodel.usecase

import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import app.navigation.DialogEvent
import screen.ScreenContext
class SearchViewModel(
    private val screenContext: ScreenContext
) {
    fun openSortFilter(
        currentSort: Sort, sortList: List<FilterSingleItem>, onSelected: (String) -> Unit
    ) {
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_SORT,
            params = mapOf(AnalyticsParam.SORT_TYPE.pair(currentSort.key)) + emptyMap(),
            ablyOnlyLog = null
        )
        // The dialog answers under the same key given as __QUERY_NAME, and onSelected runs only
        // when that entry is a String, so any other result calls nothing.
        screenContext.emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.FILTER_SINGLE,
                args = mapOf(
                    "__QUERY_NAME" to "SortFilterViewModelDelegator_REQUEST_KEY",
                    "list" to sortList,
                    "selected" to currentSort.key
                ),
                onResult = { map ->
                    (map["SortFilterViewModelDelegator_REQUEST_KEY"] as? String)?.let { selected ->
                        onSelected(selected)
                    }
                },
            )
        )
    }
}
