/*
 * Fills a lazy grid with goods cells: the item list is fetched once per invocation, and that one
 * snapshot feeds the count, the goodsSno-based keys, the content types and each cell's content,
 * which also receives the footer cache.
 */
package compose.content

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import app.goods.card.RenderCache
import commerce.goods.GoodsItemPresenter

internal class PagedGridContent(
    private val itemsProvider: () -> List<GoodsItemPresenter>,
    private val itemContent: @Composable (GoodsItemPresenter) -> Unit,
    private val footer: RenderCache,
) : Function1<LazyGridScope, Unit> {

    override fun invoke(scope: LazyGridScope) {
        val items = itemsProvider()
        scope.items(
            count = items.size,
            key = IndexedKeyAdapter(GoodsSnoKeyFunction(), items),
            contentType = LazyItemAccessor(items),
            itemContent = LazyGridItemContent(items, itemContent, footer),
        )
    }
}
