package com.meltatec.feature.filter

import kotlinx.coroutines.flow.StateFlow

/** What a category filter screen reads and calls: the categories, the selected one, and a new choice. */
interface CategoryFilterCallback<T> {

    val categories: StateFlow<List<T>>

    val currentCategoryFlow: StateFlow<T>

    fun select(category: T)
}
