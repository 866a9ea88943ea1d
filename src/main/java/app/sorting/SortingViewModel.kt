package app.sorting

import androidx.lifecycle.SavedStateHandle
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
     * Starts as "" when the key is absent, even though the type allows null.
     */
    val selectedItemText = savedStateHandle.getStateFlow<String?>("selected_item_text", "")

    /**
     * A one-time read, null if absent, and not observed afterwards.
     */
    val queryKey = savedStateHandle.get<String?>("query_key")
}
