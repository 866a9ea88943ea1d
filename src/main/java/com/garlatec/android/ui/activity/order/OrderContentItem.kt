/*
 * Lazy-list item that shows the goods summary with an expand toggle. The item count, price and
 * checked flag are passed in as states. Reading expanded here makes the item recompose whenever
 * the toggle flips it.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.meltatec.feature.ably.ui.widget.order.OrderGoodsSummary

internal class OrderContentItem(
    private val expanded: MutableState<Boolean>,
    private val count: State<Int>,
    private val price: State<Long>,
    private val checked: State<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val isExpanded = expanded.value
        // Remembered so the same toggle callback survives recompositions; it writes to the
        // expanded state read above.
        val onToggle = remember { ToggleStateAction(expanded) }

        OrderGoodsSummary(isExpanded, onToggle, count.value, price.value, checked.value)
    }
}
