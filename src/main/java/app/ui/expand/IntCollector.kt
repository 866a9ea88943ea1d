/*
 * Scrolls a LazyListState to each index the flow emits.
 */
package app.ui.expand

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 選択位置までスクロールする
 */
internal class IntCollector(private val pageState: LazyListState) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The negative offset leaves room above the target row.
        pageState.scrollToItem(value, -500)
    }
}
