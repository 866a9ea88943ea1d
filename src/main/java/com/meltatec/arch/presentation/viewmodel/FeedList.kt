package com.meltatec.arch.presentation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The items of a paged list: changed in place, then published to [items] by [notifyChanged], so
 * the screen sees a page once, whole.
 */
class FeedList<T> {

    private val list = ArrayList<T>()

    private val state = MutableStateFlow<List<T>>(emptyList())

    val items: StateFlow<List<T>> = state.asStateFlow()

    fun clear() = list.clear()

    fun addAll(items: List<T>) = list.addAll(items)

    /** Publishes the list as it is now. */
    fun notifyChanged() {
        state.value = list.toList()
    }
}
