/*
 * Lazy-list item that passes its index, the folder filter UI state, the view model and the click
 * callback unchanged to GoodsCountFilter with a plain Modifier.
 */
package app.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import folder.ui.FolderFilterUiState
import folder.ui.FolderFilterViewModel

@Composable
fun LazyItemScope.ActionItemContent(
    index: Int,
    dataSource: FolderFilterUiState,
    theme: FolderFilterViewModel,
    onClick: () -> Unit,
) {
   GoodsCountFilter(
        index,
        dataSource,
        theme,
        onClick,
        Modifier,
    )
}
