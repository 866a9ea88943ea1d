package app.folder

import app.ui.ReorderableLazyListState

/**
 * Emits one lazy item per goods entry, so an empty list emits none.
 */
public class PagingColumnContent3(
    public val goodsList: List<*>,
    public val reorderState: ReorderableLazyListState,
    public val onGoodsAction: Function1<*, *>,
    public val itemState: androidx.compose.runtime.MutableState<*>,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    public override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        val goods = this.goodsList
        val size = goods.size
        val contentType = IndexedItemAccessor(goods)
        val itemContent = FolderItemContent(goods, reorderState, onGoodsAction, itemState)
        // Items get a null key argument, with IndexedItemAccessor as the content type.
        scope.h(size, null, contentType, androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, itemContent, true))
    }
}
