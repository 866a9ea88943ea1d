/*
 * Adds one list item per folder, drawn by FolderItemContent with the drag state, click callback
 * and dragRange; IndexedItemAccessor supplies the content type.
 */
package app.folder

import app.ui.ReorderableLazyListState

public class PagingColumnContent3(
    public val folders: List<com.meltatec.feature.ably.domain.dto.folder.Folder>,
    public val dragState: ReorderableLazyListState,
    public val onFolderClick: (com.meltatec.feature.ably.domain.dto.folder.Folder) -> Unit,
    public val dragRange: androidx.compose.runtime.MutableState<IntRange>,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    public override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        val goods = this.folders
        val size = goods.size
        val contentType = IndexedItemAccessor(goods)
        val itemContent = FolderItemContent(goods, dragState, onFolderClick, dragRange)
        // A null key leaves items keyed by their position in the list.
        scope.items(size, null, contentType, itemContent)
    }
}
