package com.meltatec.feature.filter

import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import kotlinx.coroutines.flow.StateFlow

/** What a style filter screen reads and calls: the styles offered, those selected, and a tap on one. */
interface StyleFilterContract {

    val styles: StateFlow<List<FilterStyle>>

    val selectedStyles: StateFlow<List<FilterStyle>>

    fun toggle(item: FilterStyle)
}
