/*
 * Turns a stream of (target index, item count) pairs into scroll commands by reading the list's
 * current layout at each emission. Collecting wraps the downstream collector in
 * ItemOffsetCollector, which computes one result per upstream value and emits null when no scroll
 * can be computed.
 */
package scroll

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a (target index, item count) pair to a scroll target: a null index with the pixel distance
 * to the viewport center when the item is visible, otherwise the index with the offset for scrollToItem.
 */
class ItemOffsetFlow(private val upstream: Flow<Pair<Int, Int>>, private val listState: LazyListState) : Flow<Pair<Int?,Int>?> {

    override suspend fun collect(collector: FlowCollector<Pair<Int?,Int>?>) {
        upstream.collect(ItemOffsetCollector(collector, listState))
    }

    private class ItemOffsetCollector(private val collector: FlowCollector<Pair<Int?, Int>?>, private val listState: LazyListState) : FlowCollector<Pair<Int, Int>> {
        override suspend fun emit(value: Pair<Int, Int>) {
            val (index, itemCount) = value
            collector.emit(
                when {
                    index < 0 || itemCount == 0 || listState.layoutInfo.visibleItemsInfo.isEmpty() -> null
                    else -> {
                        // Distance from the content start to the viewport's horizontal center; a
                        // width of 1000 with padding 40 gives 460.
                        val containerHalf = listState.layoutInfo.viewportSize.width/2 - listState.layoutInfo.beforeContentPadding
                        // The last visible item's half size stands in for the size of the
                        // off-screen target.
                        listState.layoutInfo.visibleItemsInfo.map { it.size/2 }.last().let {
                            val item = listState.layoutInfo.visibleItemsInfo.find { it.index == index }
                            if (item == null) {
                                val shiftPosition = containerHalf - it
                                index to -shiftPosition
                            }
                            else {
                                // An item at offset 700 with size 200 has its center at 800; minus
                                // 460, that gives 340 pixels to scroll forward.
                                val shiftPosition = (item.offset + item.size/2) - containerHalf
                                null to shiftPosition
                            }
                        }
                    }
                }
            )
        }
    }
}
