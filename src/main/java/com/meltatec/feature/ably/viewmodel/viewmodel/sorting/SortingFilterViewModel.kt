/*
 * Shows sorting options restored from saved state. When the user picks one, it logs the choice and
 * finishes the screen with a result map of one entry, the screen's query key mapped to the
 * option's query value.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sorting

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.component.item.SortingItem
import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.StateFlow

class SortingFilterViewModel(
    handle: SavedStateHandle, screenContext: ScreenContext
) : BaseViewModel(
    screenContext = screenContext
) {
    /**
     * Comes from the saved-state key "sorting_item_list" and stays an empty list when nothing was
     * supplied.
     */
    private val sortingItems: StateFlow<List<SortingItem>> = handle.getStateFlow("sorting_item_list", emptyList<SortingItem>())
    private val selectedItemText: StateFlow<String> = handle.getStateFlow("selected_item_text", "")
    private val queryKey = handle.get<String>("query_key")

    fun getSelectedItemText(): StateFlow<String> = selectedItemText
    fun getSortingItems(): StateFlow<List<SortingItem>> = sortingItems

    fun applySortingItem(item: SortingItem) {
        // A missing query key or an item with no query value returns before any logging, so the
        // screen stays open. Example: key "sort" with value "price_asc" finishes with {"sort":
        // "price_asc"}.
        val sortKey = queryKey ?: return
        val sortValue = item.queryValue ?: return
        analytics().logEvent(
            AnalyticsEvent.APPLY_SORT,
            analytics = item.logging.analytics,
            inhouse = item.logging.inhouse
        )
        send(FinishEffect(mapOf(sortKey to sortValue)))
    }

    companion object
}
