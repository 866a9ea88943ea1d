/*
 * Renders one grid cell by pairing the item at the index with a ListStateHolder shared by the
 * item's group, created on first use in the render cache.
 */
package compose.content

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.goods.card.ListStateHolder
import app.goods.card.RenderCache
import commerce.goods.GoodsItemPresenter

// 그리드 아이템 컨텐츠
internal class LazyGridItemContent(
    private val items: List<GoodsItemPresenter>,
    private val itemContent: @Composable (GoodsItemPresenter, ListStateHolder) -> Unit,
    private val renderCache: RenderCache
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // Integer division groups the indexes, e.g. a groupSize of 3 maps 0–2 to group 0 and 3–5
        // to group 1.
        val listState = renderCache.holdersByGroup.getOrPut(index / renderCache.groupSize) { ListStateHolder() }
        itemContent(item, listState)
    }
}
