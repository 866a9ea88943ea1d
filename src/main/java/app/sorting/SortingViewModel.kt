/*
 * Backs a sort-option screen. The sort items and the selected label are observed from saved state.
 * Picking an item logs an apply-sort event and dispatches its query value, keyed by the stored
 * query key.
 */
package app.sorting

import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import app.navigation.ResultEvent
import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import screen.ScreenContext
import screen.ScreenViewModel

class SortingViewModel(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    // 리스트
    val sortingItems = savedStateHandle.getStateFlow<List<SortingItem>>("sorting_item_list", emptyList())

    /**
     * The flow is typed nullable but starts as an empty string, not null.
     */
    val selectedItemText = savedStateHandle.getStateFlow<String?>("selected_item_text", "")

    /**
     * Read once at construction, so it is not a flow.
     */
    val queryKey = savedStateHandle.get<String?>("query_key")

    fun onClickItem(item: SortingItem) {
        // Without a query key, the click is ignored: nothing is logged or dispatched.
        val key = queryKey ?: return
        screenContext.tracker.logEvent(AnalyticsEvent.APPLY_SORT, params = item.logging.analytics, ablyOnlyLog = item.logging.ablyOnlyLog)
        screenContext.dispatchAim(ResultEvent(mapOf(key to item.queryValue)))
    }
}
