/*
 * Renders one entry of a lazy folder list: the folder row at the given index followed by a
 * divider. The block holds the list and the click callback and is invoked once per item index.
 */
package app.folder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.folder.Folder
import app.ui2.AppTheme
import folderrow.FolderListRow
import folder.ui.FolderItem
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

internal final class FolderItemsBlock(
    val folders: List<FolderItem>,
    val onFolderClick: (Folder) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index is not range-checked and must fall within folders.
        val folderItem = folders[index]
        Column(modifier = Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth())) {
            FolderListRow(
                folderItem = folderItem,
                index = index,
                modifier = Modifier.sentryTag("<anonymous>"),
                onClick = remember(onFolderClick, folderItem) { FolderSelectAction(onFolderClick, folderItem) },
            )
            Divider(color = AppTheme.colors.divider)
        }
    }
}
