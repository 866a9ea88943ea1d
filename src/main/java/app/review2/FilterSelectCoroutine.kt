/*
 * Suspends while it scrolls the filter list to the option whose query value equals the current
 * selection, and returns when the animation ends.
 */
package app.review2

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

suspend fun filterSelect(
    listState: LazyListState,
    filterState: MutableState<FilterRadio>,
    queryValueState: MutableState<String?>,
) {
    // No match gives -1, which becomes 0, so the list scrolls to the first option.
    val alignIndex = filterState.value.possibleItems.indexOfFirst { it.queryValue == queryValueState.value }
        .coerceAtLeast(0)
    listState.animateScrollToItem(alignIndex, 0)
}
