/*
 * Builds, rather than draws, the body of a folder's dropdown as a ColumnScope lambda. The caller
 * owns the menu container and the shared menuExpanded flag.
 */
package app.folder.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui2.AppTheme
import com.garlatec.android.R

/** Dropdown content of a folder's menu: a modify entry and a delete entry. */
fun FolderMenuContent(
    onModify: () -> Unit,
    onDelete: () -> Unit,
    menuExpanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    FolderMoreMenuItem(
        stringResource(R.string.folder_modify),
        painterResource(R.drawable.icon_write),
        AppTheme.getSemanticColor().defaultColor,
        remember(onModify) {
            {
                // The flag is cleared before the callback runs, so the menu is already closed when
                // onModify executes, even if onModify throws.
                menuExpanded.value = false
                onModify()
            }
        },
    )
    FolderMoreMenuItem(
        stringResource(R.string.folder_delete),
        painterResource(R.drawable.icon_trash),
        AppTheme.getSemanticColor().negativeColor,
        remember(onDelete) {
            {
                // Same close-then-call order as modify, and the entry is tinted with
                // negativeColor.
                menuExpanded.value = false
                onDelete()
            }
        },
    )
}
