/*
 * Backs a single-choice filter screen whose item list is read from the SavedStateHandle key "list"
 * as a StateFlow, empty when absent. The selected query value is kept in a saved-state property
 * and exposed as selectedFlow. Choosing an item records its query value first. If the handle holds
 * a query name, the screen then finishes with a one-entry result map.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.SavedStateProperties
import com.meltatec.arch.presentation.viewmodel.util.SavedStateProperty
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import kotlinx.coroutines.flow.StateFlow

class FilterSingleViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {
    val items: StateFlow<List<FilterSingleItem>> = handle.getStateFlow("list", emptyList())
    private val selectedValue: SavedStateProperty<String> = SavedStateProperties.create(
        handle,
        "selected",
        null
    )
    val selectedFlow: StateFlow<String?> = selectedValue.flow

    /**
     * Read once at construction; when it is null, selectItem only records the selection and never
     * finishes.
     */
    private val queryName: String? = handle["__QUERY_NAME"]

    fun selectItem(item: FilterSingleItem) {
        selectedValue.set(item.queryValue)
        // Without a query name there is no result to hand back
        val name = queryName ?: return
        // For example, query name "sort" and item value "price" finish the screen with
        // {sort=price}.
        val result = mapOf(name to item.queryValue)
        sendAction(FinishEffect(result))
    }

    companion object
}
