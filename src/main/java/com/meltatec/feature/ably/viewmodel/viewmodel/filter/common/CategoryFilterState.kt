/*
 * Generic category filter state: the offered list starts empty and setCategories replaces it
 * whole, while the selection starts at the given default and changes only through setCurrent.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The categories offered and the selected one, which starts at [default] (the "all" item). */
class CategoryFilterState<T>(default: T) {

    private val categoryList = MutableStateFlow(emptyList<T>())
    private val selected = MutableStateFlow(default)

    val categories: StateFlow<List<T>> = categoryList.asStateFlow()

    val currentFlow: StateFlow<T> = selected.asStateFlow()

    /**
     * A one-time read of the selection; code that needs later changes collects currentFlow.
     */
    val current: T get() = selected.value

    fun setCurrent(category: T) {
        selected.value = category
    }

    fun setCategories(list: List<T>) {
        categoryList.value = list
    }
}
