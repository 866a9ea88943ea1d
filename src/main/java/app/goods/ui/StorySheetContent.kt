/*
 * Fills a sheet column with the tagged goods list. Delete controls are turned on only for
 * GoodsAction.DELETE, and the list's removal callback is routed to onSeek with the Long it
 * reports.
 */
package app.goods.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.filter.sync.GoodsAction
import app.filter.sync.TaggedGoodsItem

internal class StorySheetContent(
    private val items: List<TaggedGoodsItem>,
    private val action: GoodsAction,
    private val onSeek: (Long) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        p1.TaggedGoodsList(
            taggedGoods = items,
            showDelete = (action == GoodsAction.DELETE),
            onRemoveGoods = onSeek,
        )
    }
}
