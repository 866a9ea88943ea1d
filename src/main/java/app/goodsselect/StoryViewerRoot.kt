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
import story.MediaType2
import story.ui.StoryPagerContent
import story.ui.showPromptAnswerOverlay

/**
 * The live story viewer's screen (CalvaNoStoryViewerActivity's content): black while the first
 * page loads ([selectedState]), then the profile pages of [pagingDataFlowList] (story/ui/StoryViewer's
 * pager, with [storyCommon] taking the viewer's actions; [pageFactory] gives a goods sticker's card)
 * and, over them, the shown page's prompt answer editor while one is open.
 * [storyGoodsViewModel] backs the goods sheets, which are not on this screen yet (goods'
 * GoodsSelectContent hosts them and does not compile).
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
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            // No paging to another profile while a prompt is answered.
            val answering = selectedState.currentProfile?.promptAnswer != null
            StoryPagerContent(selectedState, pagingDataFlowList, storyCommon, pageFactory, answering)
            val page = pagingDataFlowList.getOrNull(currentPage)
            val answer = selectedState.currentProfile?.promptAnswer
            if (page != null && answer != null) {
                val profile = selectedState.currentProfile
                showPromptAnswerOverlay(
                    answer,
                    profile?.profileName.orEmpty(),
                    profile?.currentMedia?.type ?: MediaType2.IMAGE,
                    profile?.currentMedia?.url,
                    page::updateText,
                    page::submitAnswer,
                    page::requestClose,
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
}
