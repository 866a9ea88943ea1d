/*
 * Each value from the snapshot flow is cast to Int and used as an index into categories. The
 * selected index in lazyCategoryState is moved to the entry whose item equals that category's key.
 * collect suspends until the calling coroutine is cancelled.
 */
package app.overview

import app.overview2.OverviewCategoryHolder
import com.meltatec.util.entity.logging.LoggableItem
import compose.content.ProviderGetter
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

// Keeps the selected category in sync with the first visible list item.
suspend fun CategoryScrollEffect(listState: LazyListState, state: OverviewCategoryHolder) {
    androidx.compose.runtime.snapshotFlow(ProviderGetter(listState, 1))
        .collect { firstVisibleIndex ->
            val first = state.categories.getOrNull(firstVisibleIndex as Int)
            // An index past the end of categories gives null and leaves the selection unchanged.
            if (first != null) {
                val selected =
                    state.lazyCategoryState.value.getOrNull(state.selectedIndex.value) as LoggableItem<*>?
                if (selected != null && selected.item != first.item?.key) {
                    // If no entry matches the key, indexOfFirst gives -1 and that value is stored.
                    val index = buildList {
                        state.lazyCategoryState.value.mapTo(this) { item ->
                            item
                        }
                    }.indexOfFirst { item ->
                        item.item == first.item?.key
                    }
                    state.selectedIndex.value = index
                }
            }
        }
}
