package app.goodsselect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.filter.sync.BroadcastTab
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
 * and, over them, the shown page's prompt answer editor while one is open, and a story action's
 * answer sheet (ActionSheetContent), the shown page's tagged goods (GoodsSheetHost) or the owner's
 * goods sheet (GoodsScreenContent, whose goods search [storyGoodsViewModel] runs) while the viewer
 * state asks for it.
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
    } else ActionResultSheet(selectedState, storyCommon, pagingDataFlowList.getOrNull(currentPage), storyGoodsViewModel) {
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

/**
 * The action answer sheet over [content], shown while [uiState] asks for it (ACTION_RESULT), the
 * shown [page]'s tagged goods (TAGGED_GOODS, GoodsSheetHost) or the owner's goods sheet on them
 * (MY_GOODS, GoodsScreenContent over [goodsSearch]), as GoodsSelectContent's sheet layout shows its
 * sheets: a swipe or a tap outside closes it through [listener].onDismiss.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ActionResultSheet(uiState: StoryViewerUiState, listener: RalroNoViewModel, page: StoryPresenter?, goodsSearch: StoryGoodsViewModel, content: @Composable () -> Unit) {
    val asked = uiState.visibleSheet
    val requested = asked != null
    // The last sheet asked for, kept while the sheet hides.
    val shown = remember { mutableStateOf(BroadcastTab.ACTION_RESULT) }
    val sheet = asked ?: shown.value
    SideEffect { if (asked != null) shown.value = asked }
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    LaunchedEffect(requested) {
        if (requested) sheetState.show() else sheetState.hide()
    }
    // A hide reported only while the state still asks for the sheet (a swipe or a tap outside).
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden && requested) listener.onDismiss()
    }
    if (page != null) {
        val taggedGoods = page.screenState.state.collectAsState().value.taggedGoods
        // The owner's sheet: adding starts a goods search on the page's profile with the tagged goods
        // picked; with the last tagged goods removed outside adding, the sheet closes.
        LaunchedEffect(uiState.visibleSheet, uiState.myGoodsStep) { tagGoods(uiState, page.screenState.pageId, goodsSearch, taggedGoods) }
        LaunchedEffect(uiState.visibleSheet, uiState.myGoodsStep, taggedGoods) { clearGoods(uiState, taggedGoods, listener) }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            if (sheet == BroadcastTab.TAGGED_GOODS && page != null) {
                val pageState by page.screenState.state.collectAsState()
                GoodsSheetHost(pageState.taggedGoods, page).Content()
            } else if (sheet == BroadcastTab.MY_GOODS && page != null) {
                val pageState by page.screenState.state.collectAsState()
                GoodsScreenContent(
                    uiState, pageState.taggedGoods, goodsSearch.itemsState.collectAsState(), goodsSearch, page, listener,
                    goodsSearch.uiState.collectAsState(), goodsSearch.selectedSnosFlow.collectAsState(),
                ).Content()
            } else ActionSheetContent(uiState, listener)
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color.White,
        content = content,
    )
}
