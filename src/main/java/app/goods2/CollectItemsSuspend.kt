/*
 * Collects a snapshot flow built from the list state and, for each emitted index, asks the view to
 * hide loading once that index, multiplied by the view's position value, nears the item count.
 * Emissions are ignored while loading is true or the list is empty.
 */
package app.goods2

import commerce.goods.GoodsItemPresenter
import androidx.compose.runtime.State
import app.goods.carousel.GoodsListView
import search.ui.ValueSupplierLambda
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal class CollectItemsSuspend(
    private val owner: LazyListState,
    private val viewModel: GoodsListView,
    private val items: State<List<GoodsItemPresenter>>,
    private val loading: State<Boolean>
) {
    suspend operator fun invoke() {
        val itemCounts = FlowKt.h(androidx.compose.runtime.snapshotFlow(ValueSupplierLambda(owner, 2)))
        itemCounts.collect { value ->
            val lastIndex = (value as Number).toInt()
            val itemsCount = items.value.size
            val presenter = viewModel
            // Never below 1. For example, position 2, index 3 and 11 items give 2*4+4 = 12 > 11,
            // so it fires.
            val rowCount = presenter.position.coerceAtLeast(1)
            if (!loading.value && itemsCount > 0) {
                // Fires once the visible index gets within four items of the end
                if (lastIndex >= 0 && rowCount * (lastIndex + 1) + 4 > itemsCount) {
                    presenter.hideLoading()
                }
            }
        }
    }
}
