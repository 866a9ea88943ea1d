/*
 * Draws the story viewer under a modal bottom sheet and puts a toast host at the bottom center
 * above both. GoodsSelectContent collects the goods-select view model's flows and notifies the
 * view model and StoryActions when the page or story changes. It passes each sheet variant to
 * TabbedSheetContent as a composable slot. TabbedSheetContent turns uiState.sheetType into
 * animated show and hide calls. It reports a sheet that settles hidden while a type is still
 * requested through actions.onSheetHidden.
 */
package app.goodsselect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dismiss.SwipeDismissState
import kotlinx.coroutines.launch
import product.ProductState
import story.GoodsSelectViewModel
import story.StoryActions
import story.StorySheetType
import story.StoryUiState
import story.TaggedGoods
import storymenu.StoryMoreMenu
import toast.ToastHost

/**
 * 스토리 본문과 상품 관련 바텀시트, 하단 토스트 영역을 함께 그린다.
 */
@Composable
fun GoodsSelectContent(
    uiState: StoryUiState,
    profileStates: List<*>,
    actions: StoryActions,
    selectedProductState: ProductState?,
    goodsCardStateOf: (Any?) -> Any?,
    goodsSelectViewModel: GoodsSelectViewModel,
    modifier: Modifier? = null
) {
    // A null modifier falls back to the empty Modifier, so callers can omit it.
    val resolvedModifier = modifier ?: Modifier

    // A bound reference to onClickClose, used below as the swipe-dismiss callback.
    val onDismissSheet: () -> Unit = actions::onClickClose

    // 화면 높이와 1200dp 를 px 로 환산해 스와이프로 닫기 상태를 만든다.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Screen height in pixels; for example, 800dp at density 2.5 gives 2000px.
    val screenHeightPx = with(density) {
        LocalConfiguration.current.screenHeightDp.dp.toPx()
    }
    // Fixed 1200dp, independent of screen size; at density 3 this is 3600px.
    val maxDismissDistancePx = with(density) { 1200.dp.toPx() }
    // The remembered SwipeDismissState reads this holder when it fires, so it always calls the
    // latest onDismissSheet without being rebuilt.
    val currentOnDismiss = rememberUpdatedState(onDismissSheet)
    // Rebuilt only when the scope, screen height or dismiss distance changes, for example on
    // rotation or a density change.
    val dismissState = remember(coroutineScope, screenHeightPx, maxDismissDistancePx) {
        SwipeDismissState(coroutineScope, screenHeightPx, maxDismissDistancePx) { currentOnDismiss.value() }
    }

    // These flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this function.
    val goodsListState by goodsSelectViewModel.uiState.collectAsStateWithLifecycle()
    val selectedSnosStore by goodsSelectViewModel.selectedSnosFlow.collectAsStateWithLifecycle()
    val profileSno by goodsSelectViewModel.profileSno.collectAsStateWithLifecycle()

    val page = uiState.page
    // storyId is null when there is no current story; page and storyId key the effects below.
    val storyId = uiState.currentStory?.id
    // A missing story or missing tagged goods becomes an empty TaggedGoods, so later code never
    // handles null.
    val taggedGoods = uiState.currentStory?.taggedGoods ?: TaggedGoods()

    // Reruns only when page or storyId changes. uiState and taggedGoods come from the composition
    // that changed the key, so changes to them alone do not retrigger it.
    LaunchedEffect(page, storyId) {
        goodsSelectViewModel.onStoryChanged(uiState, storyId, taggedGoods)
    }

    // Keyed on emptiness, not contents. Going from 2 to 3 goods does not rerun this. Only an
    // empty/non-empty flip, a page change or a story change does.
    LaunchedEffect(taggedGoods.goods.isEmpty(), page, storyId) {
        actions.onTaggedGoodsChanged(uiState, taggedGoods)
    }

    // Box draws later children on top, so the toast appears over the story and over an open sheet.
    Box(modifier = resolvedModifier) {
        // Every sheet variant is passed as a slot, and TabbedSheetContent composes only the one
        // for the shown type.
        TabbedSheetContent(
            uiState = uiState,
            actions = actions,
            goodsContent = {
                loadGoodsSelectScreen(
                    uiState = uiState,
                    taggedGoods = taggedGoods,
                    selectedGoodsSnos = selectedSnosStore,
                    goodsSelectViewModel = goodsSelectViewModel,
                    selectedProductState = selectedProductState,
                    actions = actions,
                    goodsState = goodsListState,
                    profileSno = profileSno,
                )
            },
            taggedGoodsContent = {
                TaggedGoodsList(
                    goodsData = taggedGoods,
                    selectedProductState = selectedProductState,
                )
            },
            emptyContent = {
                EmptyGoodsContent(uiState = uiState, actions = actions)
            },
            myGoodsContent = {
                MyGoodsList(
                    selectedProductState = selectedProductState,
                    actions = actions,
                )
            },
            modifier = Modifier.fillMaxSize(),
            content = {
                StoryViewerContent(
                    uiState = uiState,
                    dismissState = dismissState,
                    actions = actions,
                    profileStates = profileStates,
                    goodsCardStateOf = goodsCardStateOf,
                    selectedProductState = selectedProductState,
                )
            },
        )
        // 시트가 열려 있으면 토스트를 더 아래에 띄운다.
        ToastHost(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = if (uiState.sheetType != null) 16.dp else 80.dp)
        )
    }
}

/**
 * 요청된 시트 종류에 따라 바텀시트 내용을 바꿔 보여준다.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TabbedSheetContent(
    uiState: StoryUiState,
    actions: StoryActions,
    goodsContent: @Composable () -> Unit,
    taggedGoodsContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    myGoodsContent: @Composable () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Null means no sheet is requested.
    val requestedSheetType = uiState.sheetType
    // 시트가 닫히는 동안에도 마지막 내용을 유지하기 위해 따로 보관한다.
    val shownSheetType = remember { mutableStateOf(StorySheetType.MORE) }
    // Null requests are skipped. For example, MY_GOODS followed by null keeps MY_GOODS shown until
    // another type arrives; before any request, MORE is shown.
    LaunchedEffect(requestedSheetType) {
        if (requestedSheetType != null) shownSheetType.value = requestedSheetType
    }

    // Starts hidden and skips the half-expanded stop, so the sheet moves only between hidden and
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Scope for the more menu's hide lambda, which runs outside any effect.
    val coroutineScope = rememberCoroutineScope()

    // show and hide are suspending animations. A new sheetType cancels the running one before
    // starting the next.
    LaunchedEffect(requestedSheetType) {
        if (requestedSheetType != null) sheetState.show() else sheetState.hide()
    }

    // Runs on first composition and whenever the settled value changes. A hide caused by a null
    // request does not call onSheetHidden, because requestedSheetType is already null by then. A
    // scrim tap, swipe or the menu's hide lambda leaves a type requested, so the state is told to
    // catch up.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden && requestedSheetType != null) {
            actions.onSheetHidden()
        }
    }

    // 목록형 시트에서는 스크롤과 겹치지 않도록 드래그 제스처를 끈다.
    val sheetGesturesEnabled = shownSheetType.value != StorySheetType.MY_GOODS &&
        shownSheetType.value != StorySheetType.TAGGED_GOODS

    // The sheet shape and white background apply to every variant; content is the story viewer
    // behind the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            when (shownSheetType.value.ordinal) {
                // Branches on the enum ordinal, so which slot each StorySheetType shows depends on
                // the enum's declaration order. Ordinal 0's hide lambda launches a coroutine
                // because hide suspends.
                0 -> StoryMoreMenu(
                    actions::onClickDeleteStory,
                    { coroutineScope.launch { sheetState.hide() } },
                    null,
                )
                1 -> myGoodsContent()
                2 -> taggedGoodsContent()
                3 -> goodsContent()
                4 -> emptyContent()
                else -> throw NoWhenBranchMatchedException()
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
        ),
        sheetBackgroundColor = Color.White,
        content = content,
    )
}
