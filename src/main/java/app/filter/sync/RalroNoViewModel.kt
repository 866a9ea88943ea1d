package app.filter.sync

import app.calvano.data.CalvaNoGoodsService
import app.lorsadex.presenter.DetailCache
import app.lorsadex.presenter.PageStore
import app.lorsadex.presenter.StoryPresenter
import app.coroutine.launchWithHandler
import app.effect3.Effect2
import app.navigation.ResultEvent
import kotlinx.coroutines.launch
import app.story2.StoryService
import app.goods.carousel.GoodsItemPresenter as GoodsLogItem
import commerce.goods.GoodsLoggingMapper
import app.navigation.DialogRoute
import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import story.SheetMessage
import story.StoryActionButton
import story.StoryActionSheetButton
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * The live story viewer (CalvaNoStoryViewerActivity): one page per profile, each run by its
 * StoryPresenter. The screen's arguments are "profile_sno" (the profile whose stories open) and,
 * optionally, "story_sno" (the story to start at), as strings like the other story screens'.
 * The pages load through LoadStoryPagesLambda (failure: LoadErrorHandler's dialog, then close).
 * A page asks for the next or previous page at its ends; past the last page the viewer closes.
 */
class RalroNoViewModel(
    screenContext: ScreenContext,
    val storyRepository: StoryService,
    val profileRepository: CalvaNoGoodsService,
    val goodsCardFactory: GoodsLoggingMapper,
) : ScreenViewModel(screenContext), PageStore, StoryProfileListener {

    /** The profile whose stories open ("profile_sno"). */
    private val startProfileSno: Long? = screenContext.handle.get<String>("profile_sno")?.toLongOrNull()

    /** The story to start at ("story_sno"), if any; the load starts on the page holding it. */
    val profileSno: Long? = screenContext.handle.get<String>("story_sno")?.toLongOrNull()

    /** The index of the story to start at within its page, if given. */
    val startIndex: Int? = null

    /** One page per profile to show. */
    val pageItems: List<StoryPageRequest> = listOfNotNull(startProfileSno?.let { StoryPageRequest(it, null) })

    /** What each page's presenter is built from. */
    val profileStateFactory = StoryPresenter.Dependencies(screenContext, storyRepository, DetailCache(), goodsCardFactory)

    val detailCache = profileStateFactory.detailCache

    val uiState = MutableStateFlow(StoryViewerUiState())
    /** The viewer's own state: loading until the first page's stories are in, and the shown page. */
    val stateFlow = uiState.asStateFlow()

    /** The goods cards of the goods stickers, by goods sno (the screen fills it through goodsCardFactory). */
    val loadedPages = mutableMapOf<Long, GoodsLogItem>()

    /** The screen's context, whose tracker logs the screen view. */
    val screenTracking: ScreenContext
        get() = screenContext

    val pagesState = MutableStateFlow<List<StoryPresenter>>(emptyList())
    /** The profile pages, in viewing order; empty until the first page's stories are loaded. */
    val pagesFlow = pagesState.asStateFlow()

    private val currentPageState = MutableStateFlow(0)

    init {
        // The shown page follows the viewer state's profile index (the load sets it).
        screenContext.launch { uiState.collect { currentPageState.value = it.currentProfileIndex } }
    }
    /** The index of the shown page in [pagesFlow]. */
    val currentPage = currentPageState.asStateFlow()

    init {
        // The viewer state lists each page's own state, in page order (the pager draws them).
        @OptIn(ExperimentalCoroutinesApi::class)
        screenContext.launch {
            pagesState.flatMapLatest { pages ->
                if (pages.isEmpty()) flowOf(emptyList()) else combine(pages.map { it.stateFlow }) { it.toList() }
            }.collect { profiles -> uiState.update { it.copy(profiles = profiles) } }
        }
    }

    /** The signed-in member's story profile, once known. */
    var selectedStorySno: Long? = null

    init {
        val profile = startProfileSno
        if (profile == null) {
            emit(ResultEvent(null))
        } else {
            screenContext.launchWithHandler(block = { LoadStoryPagesLambda(this@RalroNoViewModel, profile).load() }, onError = LoadErrorHandler(this))
        }
    }

    /** Hands [effect] to the screen. */
    fun send(effect: Effect2) = emit(effect)

    /** The start page's story on screen: its display is logged by its presenter. */
    fun logStoryView(state: StoryProfileUiState) {
        val page = pagesState.value.getOrNull(currentPageState.value) ?: return
        val storySno = state.currentStorySno ?: return
        page.trackStoryDisplay(state.currentIndex, storySno, false)
    }

    /** The pages beside [index] load their stories ahead. */
    fun prepareNeighborPages(index: Int) {
        pagesState.value.getOrNull(index - 1)?.start()
        pagesState.value.getOrNull(index + 1)?.start()
    }

    /** The close button: the viewer ends with no result. */
    fun close() {
        emit(ResultEvent(null))
    }

    override fun getCurrentIndex(): Int = currentPageState.value

    override fun removePage(page: StoryPresenter) {
        val removedIndex = pagesState.value.indexOf(page)
        val pages = pagesState.value - page
        pagesState.value = pages
        // The last page gone, the viewer closes.
        if (pages.isEmpty()) {
            emit(ResultEvent(null))
            return
        }
        val shift = if (removedIndex in 0 until currentPageState.value) 1 else 0
        val index = (currentPageState.value - shift).coerceAtMost(pages.lastIndex)
        currentPageState.value = index
        uiState.update { it.copy(currentProfileIndex = index) }
        pages[index].start()
    }

    /** A page's end: [forward] moves to the next page (past the last one the viewer closes), else to the previous one. */
    override fun setPageSelected(page: StoryPresenter, selected: Boolean) {
        val pages = pagesState.value
        val index = pages.indexOf(page)
        if (index < 0) return
        val target = if (selected) index + 1 else index - 1
        when {
            target > pages.lastIndex -> emit(ResultEvent(null))
            target < 0 -> Unit
            else -> {
                currentPageState.value = target
                uiState.update { it.copy(currentProfileIndex = target) }
                pages[target].start()
                pages[target].refreshCurrent()
            }
        }
    }

    /** No expired-story filter is asked for: the server's default applies. */
    override fun getPlaying(): Boolean? = null

    /** True only for the page on screen. */
    override fun containsPage(page: StoryPresenter): Boolean = pagesState.value.getOrNull(currentPageState.value) === page

    override fun getCurrentPageId(): Long? = pagesState.value.getOrNull(currentPageState.value)?.screenState?.pageId

    override fun myProfileSno(): Long? = selectedStorySno

    private val shownPage: StoryPresenter?
        get() = pagesState.value.getOrNull(currentPageState.value)

    /** The pager settled on [progress] (a page index): that page is shown and opens its story. */
    override fun onProgressChanged(progress: Int) {
        if (progress == currentPageState.value) return
        val page = pagesState.value.getOrNull(progress) ?: return
        currentPageState.value = progress
        uiState.update { it.copy(currentProfileIndex = progress) }
        page.start()
        page.refreshCurrent()
        prepareNeighborPages(progress)
    }

    /** A press held on the story stops its time until the press ends. */
    override fun onPressStart() = uiState.update { it.copy(isPressed = true) }

    override fun onPressEnd() = uiState.update { it.copy(isPressed = false) }

    override fun onClickClose() = close()

    /** The header's report button: the shown story's report page. */
    override fun onClickReport() {
        shownPage?.hideLoading()
    }

    /**
     * The owner's goods button: the owner's goods sheet (MY_GOODS) on the shown story's tagged goods,
     * or straight on adding goods while none are tagged.
     */
    override fun onClickManageGoods() {
        val noGoods = shownPage?.screenState?.currentState?.taggedGoods?.goods.isNullOrEmpty()
        uiState.update {
            it.copy(isGoodsTooltipVisible = false, visibleSheet = BroadcastTab.MY_GOODS, myGoodsStep = if (noGoods) GoodsAction.ADD else GoodsAction.LIST)
        }
    }

    override fun onClickAddGoods() = uiState.update { it.copy(myGoodsStep = GoodsAction.ADD) }

    override fun onClickDeleteGoods() = uiState.update { it.copy(myGoodsStep = GoodsAction.DELETE) }

    /** A tagged goods' delete button: it goes from the shown story at the backend. */
    override fun onClickRemoveGoods(goodsSno: Long) {
        shownPage?.removeTaggedGoods(listOf(goodsSno))
    }

    /** The delete step's remove-all: every tagged goods goes from the shown story. */
    override fun onClickAction() {
        val page = shownPage ?: return
        page.removeTaggedGoods(page.screenState.currentState.taggedGoods.goodsSnos.toList())
    }

    /** Back from adding, or the delete step's confirm: the tagged goods list again. */
    override fun onClickApplyOrBack() = uiState.update { it.copy(myGoodsStep = GoodsAction.LIST) }

    override fun onDismissSheet() = onDismiss()

    override fun onCloseGoodsTooltip() = uiState.update { it.copy(isGoodsTooltipVisible = false) }

    /** The goods button under another member's story: its tagged goods load for their sheet. */
    override fun onTagsOpened() {
        uiState.update { it.copy(isGoodsTooltipVisible = false, visibleSheet = BroadcastTab.TAGGED_GOODS) }
        shownPage?.onRetry()
    }

    /** A story's action button: the server answers with a sheet to show or a message. */
    override fun onStoryClicked(button: StoryActionButton, index: Int) = postAction(button.apiUrl)

    /** Posts a story action's [apiUrl]; an answer sheet shows over the story (ACTION_RESULT), a message as a toast. */
    private fun postAction(apiUrl: String) {
        screenContext.launchWithHandler(
            block = {
                when (val sheet = storyRepository.postStoryAction(apiUrl)) {
                    is SheetMessage.BottomSheet -> uiState.update {
                        it.copy(visibleSheet = BroadcastTab.ACTION_RESULT, actionSheet = sheet, actionSheetKey = it.actionSheetKey + 1)
                    }
                    is SheetMessage.Toast -> emit(DialogRoute.ToastEvent(message = sheet.message))
                    null -> Unit
                }
            },
            onError = { error ->
                val message = (error as? ResponseKnownException)?.detail?.message
                emit(DialogRoute.ToastEvent(message = message.takeUnless { it.isNullOrBlank() } ?: "요청을 전달하지 못했어요. 잠시 후 다시 시도해주세요."))
            },
        )
    }

    /** The answer sheet's button: the sheet closes and its action is posted. */
    override fun onClickActionSheetButton(button: StoryActionSheetButton) {
        onDismiss()
        postAction(button.apiUrl)
    }

    override fun onClickActionSheetLater() = onDismiss()

    /** The answer sheet on screen; AnalyticsEvent has no event for it. */
    override fun onDisplayActionSheet() = Unit

    /** A sheet closed: the answer sheet's content goes with it, so the story runs again. */
    override fun onDismiss() = uiState.update { it.copy(visibleSheet = null, actionSheet = null) }

    override fun onBack() = close()

    // The shown page's own story steps.
    override fun onPreviousStory() {
        shownPage?.showError()
    }

    override fun onNextStory() {
        shownPage?.showLoading()
    }

    override fun onStoryEnded() {
        shownPage?.hideEmpty()
    }

    override fun onLikeToggled() {
        shownPage?.showEmpty()
    }

    override fun onProfileImageClicked() {
        shownPage?.showPlaceholder()
    }

    // The owner's more button calls onMoreClicked, but its menu sheet has no host here yet; the
    // action buttons' display calls onStoryViewed, but AnalyticsEvent has no such event. Nothing on
    // this screen calls the others yet (share, follow, the sheets' own buttons).
    override fun onStoryViewed(button: StoryActionButton, index: Int) = Unit
    override fun onShare() = Unit
    override fun onDetailClosed() = Unit
    override fun onMoreClicked() = Unit
    override fun onSettingsClicked() = Unit
    override fun onFollowToggled() = Unit
    override fun onGoodsClicked() = Unit
    override fun onPromptAnswered() = Unit
    override fun onRetry() = Unit
    override fun onRefresh() = Unit
    override fun onProfileLoaded() = Unit
    override fun onErrorShown(button: StoryActionSheetButton) = Unit
    override fun onStoryDeleted(storySno: Long) = Unit
}
