/*
 * Wraps the folder empty view as a lazy-list item lambda, so the list can add it as one item. The
 * toggle state and the goods-toggle click action are passed straight through.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.delivery2.FolderDescriptorViewModel
import app.folder2.FolderDetailActions
import app.folderdetail.FolderEmptyView

/**
 * List item that renders the folder toggle view, shifted up by 56dp.
 */
class FolderGoodsItem(
    private val toggleState: FolderDescriptorViewModel,
    private val actions: FolderDetailActions,
    private val width: Float
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // width is a Float taken as dp, which fixes the view's width.
        FolderEmptyView.renderEmptyView(toggleState, actions.onClickGoodsToggle, Modifier
            .width(width.dp)
            .offset(y = (-56).dp))
    }
}
