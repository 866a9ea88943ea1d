/*
 * Holds the category choice for a market filter. A CategoryFilterState, started with the default
 * item, keeps both the list and the current category, and this class exposes them through
 * CategoryFilterCallback. loadOptions fills the list from a MarketFilterOption response, then
 * takes the current category from a saved RankingMarketFilterOption or keeps the present one.
 * select and the two setters write straight into the state.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter

import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.commerce.domain.dto.Category
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.MarketFilterOption
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.domain.dto.filter.toFilterItem
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.common.CategoryFilterState
import com.meltatec.feature.filter.CategoryFilterCallback
import kotlinx.coroutines.flow.StateFlow

class MarketFilterCategoryViewModel(
    screenContext: ScreenContext
) : BaseViewModel(screenContext), CategoryFilterCallback<CategoryFilterItem> {

    private val selection = CategoryFilterState(default = CategoryFilterItem.default())
    override val categories: StateFlow<List<CategoryFilterItem>>
        get() = selection.categories
    override val currentCategoryFlow: StateFlow<CategoryFilterItem>
        get() = selection.currentFlow
    val currentCategory: CategoryFilterItem
        get() = selection.current

    /**
     * Order matters: the list is built while currentCategory still holds the old value, so that
     * value becomes entry 0 before the saved option can replace it. For example, current default
     * D, options [A, B] and saved category B give the list [D, A, B] with B current.
     */
    fun loadOptions(response: MarketFilterOption, option: RankingMarketFilterOption?) {
        // The current category is put in front of the loaded options
        val categoryList = response.categoryOptions
            .map(Category::toFilterItem)
            .toMutableList()
            .apply { add(0, currentCategory) }
        setCategories(categoryList)
        // With no saved option, or a null category inside it, the current category stays as it
        // was.
        val category = option?.category ?: currentCategory
        setCurrentCategory(category)
    }

    override fun select(category: CategoryFilterItem) {
        setCurrentCategory(category)
    }

    fun setCurrentCategory(category: CategoryFilterItem) {
        selection.setCurrent(category)
    }

    fun setCategories(list: List<CategoryFilterItem>) {
        selection.setCategories(list)
    }
}
