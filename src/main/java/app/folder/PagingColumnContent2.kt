package app.folder

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import folder.ui.FolderItem

internal final class PagingColumnContent2(
    val showHeader: Boolean,
    val folders: List<FolderItem>,
    val onBack: () -> Unit,
    val totalCount: Int,
    val onRetry: () -> Unit,
    val onClose: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The optional header comes first and the count header is always added, so folder entries
        // start at item 1 or 2.
        if (showHeader) {
            scope.item { FolderListHeader(onBack = onBack) }
        }
        scope.item { FolderCountHeader(totalCount = totalCount, onRetry = onRetry) }
        // No key is given, so entries are identified by position.
        scope.items(folders) { folder ->
            FolderListEntry(folder = folder, onClose = onClose)
        }
    }
}
