/*
 * Drives the category chips and the sort picker of a user-style filter screen by pairing a
 * CategoryFilterState for categories with a SortFilterDelegate for sort options. setDefaultOrder
 * loads the sort options and the categories for a categorySno in one coroutine. It prepends an
 * all-categories entry, then applies the sort list with an optional preselected key.
 * showSortFilter opens a single-choice filter screen whose result comes back through
 * onSelectedSort, which stores the chosen key and emits SortSelected. The flows exposed to the
 * view are read straight from the two holders, so every update must go through them.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter

import com.meltatec.arch.presentation.effect.global.GlobalEffects
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.UserStyleCategory
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.toFilterItem
import app.repository.SortSource as SortRepository
import com.meltatec.feature.ably.domain.repository.UserStyleRepository
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.common.CategoryFilterState
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.sorting.SortFilterDelegate
import com.meltatec.feature.filter.CategoryFilterCallback
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserStyleFilterViewModel(
    private val reviewRepository: UserStyleRepository,
    private val sortRepository: SortRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext), CategoryFilterCallback<CategoryFilterItem> {
    private val sortFilterDelegate = SortFilterDelegate(screenContext)
    private val categoryFilterState = CategoryFilterState(CategoryFilterItem.default())

    private fun onSelectedSort(result: Map<String, Any?>) {
        // The result map is keyed by the same request key that showSortFilter passes as
        // __QUERY_NAME. A missing or non-String value returns here without changing the sort or
        // sending an action.
        val key = result["SortFilterViewModelDelegator_REQUEST_KEY"] as? String ?: return
        selectSort(key)
        sendAction(UserStyleFilterAction.SortSelected(key))
    }

    private fun toCategoryFilterItems(categories: List<UserStyleCategory>): List<CategoryFilterItem> =
        categories
            .toMutableList()
            .apply {
                // Index 0 puts the synthetic entry with sno -1 ahead of the fetched categories, so
                // [A, B] becomes [(-1), A, B] before each item is mapped to a filter item.
                add(
                    0,
                    UserStyleCategory(
                        sno = -1,
                        name = "전체",
                    ),
                )
            }.map(UserStyleCategory::toFilterItem)

    override val categories: StateFlow<List<CategoryFilterItem>>
        get() = categoryFilterState.categories
    override val currentCategoryFlow: StateFlow<CategoryFilterItem>
        get() = categoryFilterState.currentFlow

    val sortItems: List<FilterSingleItem>
        get() = sortFilterDelegate.getItems()
    val selectedSortFlow: StateFlow<Sort?>
        get() = sortFilterDelegate.getSelectedSortFlow()
    val sortVisibleFlow: StateFlow<Boolean>
        get() = sortFilterDelegate.getSortVisibleFlow()

    override fun select(category: CategoryFilterItem) {
        selectCategory(category)
    }

    fun showSortFilter() {
        // Nothing opens while no sort is selected. The current key is passed as "selected" so the
        // picker can mark it, and the picked value returns through onSelectedSort.
        selectedSortFlow.value?.let {
            sendAction(
                GlobalEffects.FilterSingleEffect(
                    target = NavigationTarget.FILTER_SINGLE,
                    args =
                        mapOf(
                            "__QUERY_NAME" to "SortFilterViewModelDelegator_REQUEST_KEY",
                            "list" to sortItems,
                            "selected" to it.key,
                        ),
                    requestKey = "SortFilterViewModelDelegator_REQUEST_KEY",
                    resultListener = ::onSelectedSort,
                ),
            )
        }
    }

    fun selectSort(sortKey: String) {
        sortFilterDelegate.selectSort(sortKey)
    }

    fun selectCategory(category: CategoryFilterItem) {
        categoryFilterState.setCurrent(category)
    }

    fun setCategoryItems(items: List<CategoryFilterItem>) {
        categoryFilterState.setCategories(items)
    }

    fun setDefaultOrder(
        categorySno: Long,
        selectedKey: String?,
    ) {
        // Both repository calls run one after another in the same coroutine, and the categories
        // are set before the sort options are applied.
        screenContext.launch {
            val sortOrder = sortRepository.all()
            val categories = reviewRepository.getMarketUserStyleCategory(categorySno)
            setCategoryItems(toCategoryFilterItems(categories))
            applySortOptions(sortOrder, selectedKey)
        }
    }

    fun applySortOptions(
        list: List<Sort>,
        selectedKey: String?,
    ) {
        sortFilterDelegate.applySortOptions(list, selectedKey)
    }
}
