package com.meltatec.feature.ably.viewmodel.viewmodel.filter.sorting

import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A filter's sort orders and the chosen one (app.sortfilter.SortFilterStore's form for the meltatec
 * ScreenContext). The sort button shows once there are orders to choose from; the single-choice
 * sheet lists them as [getItems].
 */
class SortFilterDelegate(screenContext: ScreenContext) {

    private val sortList = MutableStateFlow<List<Sort>>(emptyList())
    private val selectedSort = MutableStateFlow<Sort?>(null)

    private val sortVisible: StateFlow<Boolean> = sortList
        .map { it.isNotEmpty() }
        .stateIn(screenContext, SharingStarted.Eagerly, false)

    fun getItems(): List<FilterSingleItem> =
        sortList.value.map { FilterSingleItem(text = it.name, queryValue = it.key) }

    fun getSelectedSortFlow(): StateFlow<Sort?> = selectedSort.asStateFlow()

    fun getSortVisibleFlow(): StateFlow<Boolean> = sortVisible

    /** Chooses the order [sortKey]; an unknown key falls back to the first order (as SortFilterStore). */
    fun selectSort(sortKey: String) {
        (sortList.value.firstOrNull { it.key == sortKey } ?: sortList.value.firstOrNull())?.let { selectedSort.value = it }
    }

    /** Offers [list], choosing [selectedKey], or the first order when the list doesn't hold it. */
    fun applySortOptions(list: List<Sort>, selectedKey: String?) {
        sortList.value = list
        selectedSort.value = list.firstOrNull { it.key == selectedKey } ?: list.firstOrNull()
    }
}
