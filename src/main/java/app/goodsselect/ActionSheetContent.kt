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
        actionSheet = actionSheet,
        actionSheetKey = broadcastState.actionSheetKey,
        onDisplayActionSheet = viewModel::onDisplayActionSheet,
        onActionSheetHandler = ActionSheetHandler(viewModel),
        onLateActionHandler = LaterActionHandler(viewModel)
    )
}
