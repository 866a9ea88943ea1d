/*
 * Finds the lazyCategoryState entry at index, then jumps the list to the category whose key
 * matches it.
 */
package app.overview

import app.overview2.OverviewCategoryHolder
import com.meltatec.util.entity.logging.LoggableItem
import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToCategoryItem(state: OverviewCategoryHolder, index: Int, listState: LazyListState) {
    val match: LoggableItem<*>? = state.lazyCategoryState.value.getOrNull(index) as LoggableItem<*>?
    val targetIndex = match?.let {
        state.categories.indexOfFirst { item ->
            item.item?.key == it.item
        }
    } ?: -1
    // A missing entry or key gives -1, and no scroll happens.
    if (targetIndex >= 0) {
        listState.scrollToItem(targetIndex, 0)
    }
}
