/*
 * Builds the composable content for one goods card: GoodsCardFeedbackOverlay fills its space, and
 * display tracking ties together the presenter, the shared DisplayTracker and a refresh callback.
 */
package app.folderdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplay
import commerce.goods.GoodsItemPresenter
import app.goods.card.GoodsCardFeedbackOverlay

class EditorContentLambda(
    val viewModel: GoodsItemPresenter,
    val state: DisplayTracker,
) {
    val content: @Composable () -> Unit = {
        val onDisplay = remember(
            viewModel,
        ) {
            // Keyed on viewModel, so the same refresh callback survives recompositions and is
            // rebuilt only when the presenter changes.
            ViewModelRefreshLambda(viewModel)
        }
        GoodsCardFeedbackOverlay(
            viewModel,
            Modifier
                .trackDisplay(
                    presenter = viewModel,
                    state = state,
                    refresh = onDisplay,
                )
                .fillMaxSize(),
        )
    }
}
