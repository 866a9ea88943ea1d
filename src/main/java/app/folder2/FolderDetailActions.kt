/*
 * Groups the seven folder-detail handlers into one value, one action object per click or refresh,
 * so they travel together and compare by data-class equality.
 */
package app.folder2

import app.folder.actions.FolderReloadAction
import app.folder.actions.MoveGoodsClickAction
import app.folder.actions.RefreshScreenAction
import app.folder.actions.ResetCoverImageAction
import app.folder.actions.SyroLixClickAction
import app.folder.actions.ToggleEditModeAction
import app.folder.actions.ToggleSelectionAction

data class FolderDetailActions(
    val onClickDelete: FolderReloadAction,
    val onClickMove: MoveGoodsClickAction,
    val onClickGoodsToggle: ToggleSelectionAction,
    val onClickEdit: ResetCoverImageAction,
    val onClickComplete: ToggleEditModeAction,
    val onClickSyroLixMore: SyroLixClickAction,
    val onRefresh: RefreshScreenAction
)
