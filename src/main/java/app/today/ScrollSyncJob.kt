/*
 * Observes the first visible item's index and scroll offset as a pair, emitted on each change, and
 * passes it to collectScrollDirection with the current position as start, the threshold, and
 * scrolled as collector.
 */
package app.today

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

// Reports the list's scroll direction to the coupon progress signals.
internal suspend fun TodayFragment.syncScrollDirection(listState: LazyListState, threshold: Float) {
    snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
        .collectScrollDirection(
            start = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset,
            threshold = threshold,
            collector = todayCouponProgressSignals::scrolled,
        )
}
