/*
 * Renders the action bar at the bottom of a folder detail screen. FolderDetailBottomButton reads
 * edit mode from FolderEditViewModel and decides whether anything shows at all. It then hands
 * plain flags and the same getter lambdas to FolderDetailBottomButtonContent, which lays out the
 * buttons. Selection, folder metadata and emptiness are read through getters during composition,
 * so the enabled flags reflect what those getters return whenever the content recomposes.
 */
package app.folderdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import app.folder.actions.FolderReloadAction
import app.folder.actions.MoveGoodsClickAction
import app.delivery2.FolderEditViewModel
import com.meltatec.feature.ably.domain.dto.folder.FolderMeta

@Composable
fun FolderDetailBottomButton(
    editorState: FolderEditViewModel,
    getSelectedGoodsSnoSet: () -> Collection<Long>,
    getFolderMeta: () -> FolderMeta?,
    getIsEmpty: () -> Boolean,
    onClickDelete: FolderReloadAction,
    onClickMove: MoveGoodsClickAction,
    onClickShare: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState turns the editMode flow into Compose state, so a change recomposes this
    // function and the derived visibility below.
    val isEditMode by editorState.editMode.collectAsState()
    val isRootFolder = editorState.isRootFolder
    // derivedStateOf recomputes only when a snapshot state it reads changes, such as isEditMode,
    // while isRootFolder keeps the value captured when this was first remembered. For example, not
    // editing in a root folder with null metadata gives false, and nothing is drawn.
    val visible by remember {
        derivedStateOf { isEditMode || (isRootFolder && getFolderMeta() != null) }
    }

    if (visible) {
        FolderDetailBottomButtonContent(
            isEditMode = isEditMode,
            isRootFolder = isRootFolder,
            getSelectedGoodsSnoSet = getSelectedGoodsSnoSet,
            getFolderMeta = getFolderMeta,
            getIsEmpty = getIsEmpty,
            onClickDelete = onClickDelete,
            onClickMove = onClickMove,
            onClickShare = onClickShare,
            modifier = modifier,
        )
    }
}

@Composable
fun FolderDetailBottomButtonContent(
    isEditMode: Boolean,
    isRootFolder: Boolean,
    getSelectedGoodsSnoSet: () -> Collection<Long>,
    getFolderMeta: () -> FolderMeta?,
    getIsEmpty: () -> Boolean,
    onClickDelete: FolderReloadAction,
    onClickMove: MoveGoodsClickAction,
    onClickShare: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // In edit mode, delete and move share the width equally at weight 1f each, with 8dp
        // between them. Both stay disabled while the selection is empty, so zero selected goods
        // gives two inactive gray buttons.
        if (isEditMode) {
            Row(
                Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                PrimaryButton(
                    modifier = Modifier
                        .weight(1f),
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColors2.GRAY,
                    text = stringResource(R.string.delete_goods),
                    onClick = onClickDelete,
                    enabled = getSelectedGoodsSnoSet().isNotEmpty(),
                )

                PrimaryButton(
                    modifier = Modifier
                        .weight(1f),
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColors2.GRAY,
                    text = stringResource(R.string.folder_move),
                    onClick = onClickMove,
                    enabled = getSelectedGoodsSnoSet().isNotEmpty(),
                )
            }
        }

        // This is checked separately from edit mode, so a root folder with metadata in edit mode
        // stacks the share button in the same Box as the edit row. Sharing is disabled while
        // getIsEmpty returns true.
        if (isRootFolder && getFolderMeta() != null) {
            PrimaryButton(
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                style = PrimaryButtonStyle.Large,
                color = ButtonColors2.GRAY,
                text = stringResource(R.string.share_my_folder),
                onClick = onClickShare,
                enabled = !getIsEmpty(),
            )
        }
    }
}
