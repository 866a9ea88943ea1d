/*
 * Shows a sort picker whose options and current choice are held by a SortFilterDelegate; the view
 * model forwards to it. loadSortsByType or setSortList fills the delegate's list. openSortFilter
 * logs a click and navigates to a single-choice filter screen, passing the items and the current
 * key. The chosen key comes back through the result listener into onSelectedSort, which selects it
 * and emits SortSelectedAction.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy

import com.meltatec.arch.analytics.trackEvent
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import com.meltatec.feature.ably.domain.repository.SortRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.sorting.SortFilterDelegate
import kotlinx.coroutines.flow.m0

class SortRadioViewModel(
    private val sortRepository: SortRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Owns the sort list and the selected-sort and enabled state flows that the getters below
     * expose.
     */
    private val sortFilterDelegator: SortFilterDelegate = SortFilterDelegate(screenContext)

    private fun onSelectedSort(data: Map<String, Any?>) {
        // The selected sort key comes back under the request key
        val key = data["SortFilterViewModelDelegator_REQUEST_KEY"] as? String ?: return
        selectSortKey(key)
        sendAction(SortRadioAction.SortSelectedAction(sortKey = key))
    }

    fun getFilterItems(): List<FilterSingleItem> = sortFilterDelegator.getItems()
    fun getSelectedSort(): m0<Sort?> = sortFilterDelegator.getSelectedSort()
    fun getSortEnabled(): m0<Boolean> = sortFilterDelegator.getSortEnabled()

    fun openSortFilter() {
        // Nothing is logged or opened while the selected-sort flow holds null.
        val selectedSort = getSelectedSort().value ?: return
        getScreenContext().analyticsScreen.trackEvent(
            AnalyticsEvent.CLICK_SORT,
            props = mapOf(AnalyticsParam.SORT_TYPE.withValue(selectedSort.key)),
        )
        // The query name given here must equal the key that onSelectedSort reads, or the result is
        // ignored.
        sendAction(
            GlobalEffect.FilterSingleEffect(
                target = NavigationTarget.FILTER_SINGLE,
                params = mapOf(
                    "__QUERY_NAME" to "SortFilterViewModelDelegator_REQUEST_KEY",
                    "list" to getFilterItems(),
                    "selected" to selectedSort.key,
                ),
                lifecycleOwner = getScreenContext().lifecycleOwner,
                resultListener = { data -> onSelectedSort(data) },
            ),
        )
    }

    fun selectSortKey(sortKey: String) {
        sortFilterDelegator.selectSort(sortKey)
    }

    fun loadSortsByType(sortType: String) {
        // Any type string not listed, including a misspelled one, falls back to the default sorts.
        val sortList = when (sortType) {
            "SORTING_TYPE_IN_REVIEW" -> sortRepository.getReviewSorts()
            "SORTING_TYPE_IN_LIKE" -> sortRepository.getLikeSorts()
            "SORTING_TYPE_IN_USER_STYLE" -> sortRepository.getUserStyleSorts()
            else -> sortRepository.getDefaultSorts()
        }
        // Passes no preselected key; which sort becomes selected is left to the delegate.
        setSortList(sortList, null)
    }

    fun setSortList(sortList: List<Sort>, selectedKey: String?) {
        sortFilterDelegator.setSortList(sortList, selectedKey)
    }
}
