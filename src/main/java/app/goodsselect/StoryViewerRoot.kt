package app.goodsselect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.filter.sync.RalroNoViewModel
import app.filter.sync.StoryGoodsViewModel
import app.filter.sync.StoryViewerUiState
import app.goods.carousel.GoodsItemPresenter
import app.lorsadex.presenter.StoryPresenter
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import kotlinx.coroutines.flow.StateFlow
import story.ui.StoryViewerScreen

/**
 * The live story viewer's screen (CalvaNoStoryViewerActivity's content): black while the first
 * page loads ([selectedState]), then the shown page of [pagingDataFlowList]; its close button
 * ends the viewer through [storyCommon]; [pageFactory] gives a goods sticker's card.
 * [storyGoodsViewModel] backs the member's goods sheet, which is not on this screen yet (the full
 * screen, story/ui/StoryViewer, draws it and does not compile).
 */
@Composable
fun GoodsSelectScreen(
    selectedState: StoryViewerUiState,
    pagingDataFlowList: List<StoryPresenter>,
    storyCommon: RalroNoViewModel,
    currentPageFlow: StateFlow<Int>,
    pageFactory: (StickerContent.Goods) -> GoodsItemPresenter?,
    storyGoodsViewModel: StoryGoodsViewModel,
) {
    val currentPage by currentPageFlow.collectAsState()
    if (selectedState.isLoading) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black))
    } else {
        StoryViewerScreen(pagingDataFlowList, currentPage, pageFactory, onClose = storyCommon::close)
    }
}
