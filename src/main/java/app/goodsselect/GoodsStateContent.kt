/*
 * Shows the story report sheet, wiring its report click to a CloseAction built from the given
 * story view and view model.
 */
package app.goodsselect

import androidx.compose.runtime.Composable
import app.filter.sync.StoryProfileListener
import app.lorsadex.presenter.StoryView
import story.ui.StoryReportSheetContent

@Composable
fun GoodsStateContent(
    goodsState: StoryView,
    viewModel: StoryProfileListener
) {
    StoryReportSheetContent(
        onClickReport = CloseAction(goodsState, viewModel)::invoke,
    )
}
