package com.meltatec.feature.ably.viewmodel.state.coupongoods

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The category chips of the coupon goods list: the "all" item (sno -1, [CategoryFilterItem.default])
 * first, then the coupon's categories. Picking another chip tells [onChanged] (the list reloads).
 */
class CategoryState(private val onChanged: () -> Unit) {

    private val itemsState = MutableStateFlow(listOf(CategoryFilterItem.default()))
    val items: StateFlow<List<CategoryFilterItem>> = itemsState.asStateFlow()

    private val selected = MutableStateFlow(CategoryFilterItem.default().sno)
    val selectedCategorySno: StateFlow<Long> = selected.asStateFlow()

    fun select(category: CategoryFilterItem) {
        if (category.sno == selected.value) return
        selected.value = category.sno
        onChanged()
    }

    /**
     * Makes the state, loading the coupon's categories with [loadCategories] in [scope]; when that
     * fails only "all" is offered.
     */
    class CategoryStateFactory(
        private val scope: CoroutineScope,
        private val loadCategories: suspend () -> List<CategoryFilterItem>,
    ) {
        fun create(onChanged: () -> Unit): CategoryState = CategoryState(onChanged).also { state ->
            scope.launch {
                try {
                    state.itemsState.value = listOf(CategoryFilterItem.default()) + loadCategories()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }
        }
    }
}
