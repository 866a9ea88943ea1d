/*
 * Fills a lazy list with the folder screen's rows in a fixed order. An optional sign-up row comes
 * first, then a right-aligned edit-order link, then one row for each pair of folders. The
 * constructor carries every value and callback, so the same instance can be handed to a lazy list
 * as its content lambda.
 */
package app.folder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.folder.ui2.SignUpContent
import app.folder.ui2.TwoColumnFolders
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import folder.ui.FolderItem

/**
 * The folder list's rows: the sign-up row (for an anonymous user), the reorder button, then the
 * folders two to a row (a null slot is the new-folder tile).
 */
internal final class PagingColumnContent2(
    val isExpandedType: Boolean,
    val folders: List<List<FolderItem?>>,
    val onClickSignUp: () -> Unit,
    val onClickEditFolderOrder: () -> Unit,
    val onClickCreateFolder: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // This flag alone decides whether the sign-up row is added. The header and the folder rows
        // are always emitted.
        if (isExpandedType) {
            scope.item(key = "sign_up") {
                SignUpContent(onClickSignUp = onClickSignUp, modifier = Modifier.fillMaxWidth().padding(16.dp))
            }
        }
        // The fixed keys let the lazy list track the sign-up and header items as folder rows come
        // and go.
        scope.item(key = "folder_header") {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.End) {
                // Padding applied after clickableThrottle sits inside the clickable region, which
                // enlarges the tap area vertically.
                Text(
                    text = stringResource(R.string.edit_folder_order),
                    modifier = Modifier.clickableThrottle(onClick = onClickEditFolderOrder).padding(vertical = 12.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTypography.caption2,
                )
            }
        }
        // rowIndex is the flat position of the row's first folder.
        scope.itemsIndexed(folders) { index, row ->
            TwoColumnFolders(
                stateList = row,
                index = index * 2,
                onClickCreateFolder = onClickCreateFolder,
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
    }
}
