/*
 * Multi-select style filter state: two separate lists, the styles on offer and the selected ones,
 * each exposed read-only and replaced whole by its setter.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter.common

import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The styles offered and those selected, both empty at first. */
class StyleFilterStore {

    private val styleList = MutableStateFlow(emptyList<FilterStyle>())
    private val selectedList = MutableStateFlow(emptyList<FilterStyle>())

    val styles: StateFlow<List<FilterStyle>> = styleList.asStateFlow()

    val selected: StateFlow<List<FilterStyle>> = selectedList.asStateFlow()

    fun setStyles(list: List<FilterStyle>) {
        styleList.value = list
    }

    /**
     * The caller passes the whole new selection, and nothing checks it against styles.
     */
    fun setSelected(list: List<FilterStyle>) {
        selectedList.value = list
    }
}
