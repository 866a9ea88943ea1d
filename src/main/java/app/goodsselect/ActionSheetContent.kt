package app.goodsselect

import androidx.compose.runtime.Composable
import app.filter.sync.StoryProfileListener
import app.filter.sync.StoryViewerUiState
import app.goods.ui.StorySheet

@Composable
fun ActionSheetContent(broadcastState: StoryViewerUiState, viewModel: StoryProfileListener) {
    // Renders nothing until an action sheet is set, so actionSheetKey is read only then.
    val actionSheet = broadcastState.actionSheet ?: return
    StorySheet(
        sheet = actionSheet,
        displayKey = broadcastState.actionSheetKey,
        onDisplay = viewModel::onDisplayActionSheet,
        // The sheet's button reports its api url; the view model takes the button itself.
        onClickButton = { actionSheet.button?.let(viewModel::onClickActionSheetButton) },
        onClickLater = viewModel::onClickActionSheetLater
    )
}
