/*
 * Computes a target list index from the order item groups and passes it to the list state's m. The
 * index is the last index of the activity's order sections plus an offset. The offset depends on
 * the checked and expanded states.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.meltatec.feature.ably.viewmodel.state.OrderItemGroup
import kotlinx.coroutines.CoroutineScope

internal class ScrollToPositionEffect(
    private val listState: LazyListState,
    private val activity: OrderActivity,
    private val checked: State<Boolean>,
    private val items: State<List<OrderItemGroup>>,
    private val expanded: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Checked takes priority over expanded. With groups of 3 and 2 items, checked gives 5,
        // unchecked but expanded gives 2+5+1=8, and collapsed gives 0.
        val size =
            if (checked.value) {
                items.value.sumOf { it.items.size }
            } else {
                if (expanded.value) {
                    items.value.size + items.value.sumOf { it.items.size } + 1
                } else {
                    0
                }
            }
        // Example: with 4 order sections, lastIndex is 3, so an offset of 8 gives 11.
        listState.m(activity.orderSections.lastIndex + size)
    }
}
