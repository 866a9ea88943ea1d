package app.filter.sync

import app.calvano.data.CalvaNoGoodsService
import app.lorsadex.presenter.DetailCache
import app.lorsadex.presenter.PageStore
import app.lorsadex.presenter.PromptAnswerController
import app.lorsadex.presenter.StickerController
import app.lorsadex.presenter.StickerManager
import app.lorsadex.presenter.StoryPageState
import app.lorsadex.presenter.StoryPresenter
import app.lorsadex.presenter.ValidElementCheck
import app.navigation.DialogRoute
import app.navigation.ResultEvent
import app.story2.StoryService
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import app.goods.carousel.GoodsItemPresenter as GoodsLogItem
import commerce.goods.GoodsLoggingMapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * The live story viewer (CalvaNoStoryViewerActivity): one page per profile, each run by its
 * StoryPresenter. The screen's arguments are "profile_sno" (the profile whose stories open) and,
 * optionally, "story_sno" (the story to start at), as strings like the other story screens'.
 * A page asks for the next or previous page at its ends; past the last page the viewer closes.
 */
class RalroNoViewModel(
    screenContext: ScreenContext,
    val storyRepository: StoryService,
    val profileRepository: CalvaNoGoodsService,
    val goodsCardFactory: GoodsLoggingMapper,
) : ScreenViewModel(screenContext), PageStore {

    val profileSno: Long? = screenContext.handle.get<String>("profile_sno")?.toLongOrNull()
    private val startStorySno: Long? = screenContext.handle.get<String>("story_sno")?.toLongOrNull()

    val detailCache = DetailCache()

    private val uiState = MutableStateFlow(StoryViewerUiState())
    /** The viewer's own state: loading until the first page's stories are in, and the shown page. */
    val stateFlow = uiState.asStateFlow()

    /** The goods cards of the goods stickers, by goods sno (the screen fills it through goodsCardFactory). */
    val loadedPages = mutableMapOf<Long, GoodsLogItem>()

    /** The screen's context, whose tracker logs the screen view. */
    val screenTracking: ScreenContext
        get() = screenContext

    private val pagesState = MutableStateFlow<List<StoryPresenter>>(emptyList())
    /** The profile pages, in viewing order; empty until the first page's stories are loaded. */
    val pagesFlow = pagesState.asStateFlow()

    private val currentPageState = MutableStateFlow(0)
    /** The index of the shown page in [pagesFlow]. */
    val currentPage = currentPageState.asStateFlow()

    /** The signed-in member's story profile, once known. */
    var selectedStorySno: Long? = null

    init {
        screenContext.launchCatching(
            block = { load() },
            catchBlock = {
                // Without stories to show the viewer has nothing to do: it says so and closes.
                emit(DialogRoute.ToastEvent(message = "스토리를 불러오지 못했어요."))
                emit(ResultEvent(null))
            },
        )
    }

    private suspend fun load() {
        val profile = profileSno ?: run {
            emit(ResultEvent(null))
            return
        }
        val page = createPage(profile, 0)
        // The stories and the member's own profile load together; a failure of either ends both.
        val (hasStories, info) = coroutineScope {
            val stories = async { page.loadStories(startStorySno, null) }
            val me = async { profileRepository.fetchLiveInfo() }
            stories.await() to me.await()
        }
        if (!hasStories) {
            emit(DialogRoute.ToastEvent(message = "표시할 스토리가 없어요."))
            emit(ResultEvent(null))
            return
        }
        selectedStorySno = info.profile?.sno
        // loadStories ran before the member's profile was known, so the page's owner flag is set here.
        page.screenState.state.update { it.copy(isMyProfile = myProfileSno() == page.screenState.pageId) }
        pagesState.value = listOf(page)
        currentPageState.value = 0
        uiState.update { it.copy(isLoading = false, currentProfileIndex = 0) }
        page.refreshCurrent()
    }

    private fun createPage(profile: Long, index: Int): StoryPresenter {
        val pageState = StoryPageState(profile, "$profile#$index", null, screenContext, storyRepository)
        // ValidElementCheck needs the presenter before it exists; it is set right after.
        val presenterRef = Ref.ObjectRef<StoryPresenter?>()
        val presenter = StoryPresenter(
            pageState,
            this,
            detailCache,
            PromptAnswerController(pageState),
            StickerController(pageState, detailCache),
            StickerManager(pageState, goodsCardFactory, ValidElementCheck(presenterRef, this)),
        )
        presenterRef.element = presenter
        return presenter
    }

    /** The close button: the viewer ends with no result. */
    fun close() {
        emit(ResultEvent(null))
    }

    override fun getCurrentIndex(): Int = currentPageState.value

    override fun removePage(page: StoryPresenter) {
        val pages = pagesState.value - page
        pagesState.value = pages
        // The last page gone, the viewer closes.
        if (pages.isEmpty()) {
            emit(ResultEvent(null))
            return
        }
        val index = currentPageState.value.coerceAtMost(pages.lastIndex)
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
}
