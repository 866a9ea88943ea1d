/*
 * Effect that watches whether the list can still scroll forward and clears keyboard and focus on
 * each change.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

internal class ScrollFocusEffect(
    private val listState: LazyListState,
    private val activity: OrderActivity,
    private val focusManager: FocusManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the first value and then each distinct change, so focus is cleared on
        // start and whenever the list reaches or leaves its end. collect suspends until the
        // calling coroutine is cancelled.
        snapshotFlow(ListCanScrollForward(listState))
            .collect(ClearFocusCollector(activity, focusManager))
    }
}
