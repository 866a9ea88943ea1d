package app.goods2

import commerce.goods.GoodsItemPresenter
import o2.o3_2
import o2.x3_2
import app.goods.carousel.GoodsListView
import search.ui.ValueSupplierLambda
import app.functions.i_2
import ui.n0_2

internal class CollectItemsSuspend(
    private val owner: n0_2,
    private val viewModel: GoodsListView,
    private val items: x3_2<List<GoodsItemPresenter>>,
    private val loading: x3_2<Boolean>
) {
    suspend operator fun invoke() {
        val itemCounts = i_2.h(o3_2.k(ValueSupplierLambda(owner, 2)))
        itemCounts.collect { value ->
            val lastIndex = (value as Number).toInt()
            val itemsCount = items.value.size
            val presenter = viewModel
            // Clamped to 1 so the threshold never multiplies by zero or a negative value.
            val rowCount = presenter.getPosition().coerceAtLeast(1)
            // Example: rowCount 2 and lastIndex 7 give 2 * 8 + 4 = 20, so it fires while fewer
            // than 20 items are loaded.
            if (!loading.value && itemsCount > 0) {
                // Fires once the visible index gets within four items of the end
                if (lastIndex >= 0 && rowCount * (lastIndex + 1) + 4 > itemsCount) {
                    presenter.hideLoading()
                }
            }
        }
    }
}
