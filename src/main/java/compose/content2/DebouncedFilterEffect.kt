package compose.content2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.constants4.FilterKey
import kotlinx.coroutines.delay
import viewitem.ViewItem

suspend fun DebouncedFilterEffect(
    itemsState: State<List<ViewItem<FilterKey, *>>>,
    selectedState: State<Int?>,
    listState: LazyListState
) {
    // Give the list a moment to be filled before scrolling to the selection
    if (itemsState.value.isEmpty()) {
        delay(200)
    }
    // A null selection leaves the list where it is; otherwise the selected row is scrolled to the
    // top.
    selectedState.value?.let { listState.scrollToItem(it, 0) }
}
