/*
 * Renders one lazy-list item per chunk of goods: the index picks a chunk, which goes with the
 * current visibility flag to the goods card layout.
 */
package app.ui.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.folder2.FolderDetailActions
import app.folderdetail.FolderDetailGoodsCardLayout

class ChunkedListContent<T>(
    private val chunks: List<List<T>>,
    private val onClick: () -> Unit,
    private val actions: FolderDetailActions,
    private val visibleState: State<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val chunk = chunks[index]
        // Keyed on the chunk, so the wrapper is rebuilt only when the list at this index changes.
        val chunkEffect = remember(chunk) { BannerVisibilityEffect(chunk) }
        val isVisible = visibleState.value
        FolderDetailGoodsCardLayout.renderGoodsCards(
            chunkEffect, isVisible,
            onClick, actions.goodsActions, Modifier
        )
    }
}
