package app.folder

import app.ui.ReorderableLazyListState

/**
 * Emits one lazy item per goods entry, so an empty list emits none.
 */
public class PagingColumnContent3(
    public val goodsList: List<*>,
    public val reorderState: ReorderableLazyListState,
    public val onGoodsAction: Function1<*, *>,
    public val itemState: o2.n1_2<*>,
) : Function1<y1.k0_2, Unit> {
    public override fun invoke(scope: y1.k0_2) {
        val goods = this.goodsList
        val size = goods.size
        val contentType = IndexedItemAccessor(goods)
        val itemContent = FolderItemContent(goods, reorderState, onGoodsAction, itemState)
        // Items get a null key argument, with IndexedItemAccessor as the content type.
        scope.h(size, null, contentType, w2.b_2(-1091073711, itemContent, true))
    }
}
