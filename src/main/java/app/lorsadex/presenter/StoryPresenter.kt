/*
 * Drives one profile's story page in a paged viewer: it loads the story list, opens stories by
 * index, and handles likes, reporting, navigation and analytics. start() runs loadStories once,
 * guarded by the initializing flag and isSummaryLoaded. If the host still contains the page it
 * opens the current story; otherwise it only fills in the detail. openStory serves tagged goods
 * and detail from the StickerManager and DetailCache caches or fetches them, and late fetch
 * results are applied only while isCurrentStory holds. All screen state lives in StoryPageState's
 * flow; loadStories replaces it whole and other methods copy fields.
 */
package app.lorsadex.presenter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import commerce.goods.GoodsLoggingMapper
import app.intent.action.IntentAction
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.NavigationRequest
import screen.ScreenContext
import story.StoryOverviewPost
import app.story2.StoryService
import app.filter.sync.StoryProfileUiState
import app.filter.sync.TaggedGoodsState

/**
 * Taps and callbacks arrive through StoryView and the listener interfaces. Prompt calls go to
 * PromptAnswerController, onboard sticker calls to StickerController, and tagging-sheet calls to
 * StickerManager.
 */
class StoryPresenter(
    dom: StoryPageState,
    host: PageStore,
    detailCache: DetailCache,
    private val promptAnswer: PromptAnswerController,
    private val onboardSticker: StickerController,
    private val taggedGoods: StickerManager,
) : StoryView,
    PromptEditorCallbacks,
    PlaybackListener,
    StickerListener {

    // Mutable screen state
    internal val screenState: StoryPageState = dom
    // Read-only state flow
    val stateFlow = screenState.state.asStateFlow()

    // Paged feed controller
    private val host: PageStore = host
    // Cache for story details
    internal val detailCache: DetailCache = detailCache
    // Guard against duplicate initialization
    internal var initializing = false
    // Tracks displayed story SNOs to prevent duplicate impression events
    private val shownStorySnos = mutableSetOf<Long>()

    // Logs a story impression once per story
    fun trackStoryDisplay(position: Int, storySno: Long, isError: Boolean) {
        // add returns false for an sno already logged, so each story is logged at most once per
        // presenter, whether its first display was an error or not; a later successful load of a
        // failed story logs nothing.
        if (!shownStorySnos.add(storySno)) return
        // Market params are added only when the current detail has a market; with no detail loaded
        // the extra map is empty.
        val market = screenState.state.value.currentDetail?.market
        val marketParams = if (market == null) emptyMap() else mapOf(
            AnalyticsParam.MARKET_SNO.withValue(market.sno.toString()),
            AnalyticsParam.MARKET_NAME.withValue(market.name),
        )
        screenState.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.DISPLAY_RALNENIA_LIVE_STORY,
            47,
            mapOf(
                AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
                AnalyticsParam.STORY_INDEX.withValue(position),
                AnalyticsParam.STORY_COUNT.withValue(screenState.state.value.totalCount),
                AnalyticsParam.IS_EXPIRED.withValue(isError),
            ) + marketParams,
        )
    }

    // Select story index and reset detail
    fun selectStory(index: Int) {
        // Any open prompt edit is cancelled before the index changes, and currentDetail is cleared
        // so the previous story's detail is not shown while the new one loads.
        promptAnswer.cancelEditing()
        screenState.state.update {
            it.copy(
                currentIndex = index,
                currentDetail = null,
            )
        }
        openStory(index)
        // Neighbors are read from the state just updated, so they sit around the new index; e.g.
        // selecting 3 prefetches 2 and 4.
        prefetchNeighbors()
    }

    // Prefetch neighboring stories
    fun prefetchNeighbors() {
        // Snapshot state
        val state = screenState.state.value
        // Story list
        val storyList = state.storyList
        // Current index
        val currentIndex = state.currentIndex
        // Previous story
        val previousStory = storyList.getOrNull(currentIndex - 1)
        // getOrNull gives null past either end and prefetchDetail returns on null, so at index 0
        // only the next story is prefetched.
        prefetchDetail(previousStory?.sno)
        // Next story
        val nextStory = state.storyList.getOrNull(currentIndex + 1)
        prefetchDetail(nextStory?.sno)
    }

    // Prefetch story detail if missing
    fun prefetchDetail(storySno: Long?) {
        // Null snos and snos already cached are skipped.
        val token = storySno ?: return
        // Already cached
        if (detailCache.details.containsKey(token)) return
        // Launch fetch
        screenState.screenContext.launch {
            // Failures are swallowed and the sno stays uncached, so a later prefetch or openStory
            // fetches it again.
            runCatching { screenState.repository.fetchStoryDetail(token) }
                .onSuccess { detailCache.putDetail(token, it) }
        }
    }

    // Removes goods from the current story's tagged goods, restoring them if the request fails
    fun removeTaggedGoods(goodsSnoList: List<Long>) {
        val storyPage = taggedGoods.pageState
        // Empty input, or no current story, does nothing.
        if (goodsSnoList.isEmpty()) return
        val storySno = storyPage.currentState.currentStorySno ?: return
        // The list before removal is kept so the catch block can put it back.
        val goods = storyPage.currentState.taggedGoods.goods
        // Removed goods drop out at once, before the request; e.g. goods 5, 6, 7 minus [6] leaves
        // 5, 7.
        val remaining = goods.filter { it.tagged.goods.item.goodsSno !in goodsSnoList.toSet() }
        taggedGoods.applyGoods(storySno, remaining)
        // On failure the original list is reapplied through applyGoods, which also resets
        // goodsCache for this story.
        storyPage.screenContext.launchCatching(
            block = {
                storyPage.repository.deleteTaggedGoods(storySno, goodsSnoList)
            },
            catchBlock = {
                taggedGoods.applyGoods(storySno, goods)
            },
        )
    }

    /**
     * Fetches the page's stories through updateVisibility, applies the mode filter, picks a start
     * index and replaces the whole state. It returns false when no story remains, and in that case
     * leaves the state untouched.
     */
    suspend fun loadStories(
        targetSno: Long?,
        targetIndex: Int?,
    ): Boolean {
        // Page context
        val pageState = screenState
        // Filtering IDs (null = show all stories, non-null = filter active, empty = filter with no results)
        val selectedIds = pageState.mode
        // The host's playing flag and the mode set are passed along with the page id.
        val updatedVisibility = pageState.repository.updateVisibility(
            pageState.pageId,
            host.getPlaying(),
            pageState.mode,
        )
        // Filtered stories
        val stories = if (selectedIds != null) {
            // Keeps the service's order; an empty mode set drops every story, so the method
            // returns false.
            updatedVisibility.storyList.filter { it.sno in selectedIds }
        } else {
            updatedVisibility.storyList
        }
        // Empty state
        if (stories.isEmpty()) {
            return false
        }
        // Target story index in array
        val targetStoryIndex = targetSno
            ?.let { sno -> stories.indexOfFirst { it.sno == sno } }
            ?.takeIf { it >= 0 }
        // A filtered list starts at its first story unless a target is given
        val isFilterOnlyMode = selectedIds != null
        // Under a filter the service's startIndex is ignored and the list starts at 0.
        val effectiveStartIndex = if (isFilterOnlyMode) {
            0
        } else {
            updatedVisibility.startIndex
        }
        // Priority is the target sno's position, then targetIndex, then the start index, clamped
        // to the list. E.g. targetIndex 9 on 4 stories gives 3, and a target sno not in the list
        // falls through to the next choice.
        val resolvedIndex = (targetStoryIndex ?: targetIndex ?: effectiveStartIndex)
            .coerceIn(0, stories.lastIndex)
        // State update
        screenState.state.value = StoryProfileUiState(
            profileSno = pageState.pageId,
            pageKey = pageState.pageKey,
            isSummaryLoaded = true,
            // When filtering, totalCount is the filtered story count
            totalCount = if (isFilterOnlyMode) {
                // E.g. a filter that keeps 3 stories gives totalCount 3, while profileStoryCount
                // keeps the service's total.
                stories.size
            } else {
                updatedVisibility.storyTotalCount
            },
            profileStoryCount = updatedVisibility.storyTotalCount,
            currentIndex = resolvedIndex,
            storyList = stories,
            isMyProfile = host.myProfileSno() == pageState.pageId,
            profileName = updatedVisibility.profileName,
            profileImageUrl = updatedVisibility.profileImageUrl,
            profileDeeplink = updatedVisibility.profileDeeplink,
        )
        // The state was replaced whole, so fields not passed above (current detail, failed snos)
        // take StoryProfileUiState's defaults.
        return true
    }

    // Start story loading
    fun start() {
        // Current summary state value
        val current = screenState.state.value
        // Skip if summary already loaded
        if (current.isSummaryLoaded) return
        // Guard against concurrent initialization
        if (initializing) return
        // Set before launching, so a second start() during the load returns early; both the block
        // and ClearLoadingHandler clear it.
        initializing = true
        screenState.screenContext.launchCatching(
            block = {
                val loaded = loadStories(
                    targetSno = null,
                    targetIndex = null,
                )
                initializing = false

                if (!loaded) {
                    // With no stories to show, the host drops this page.
                    host.removePage(this@StoryPresenter)
                    return@launchCatching
                }

                if (host.containsPage(this@StoryPresenter)) {
                    // A page the host still contains opens its current story and prefetches
                    // neighbors. Otherwise only currentDetail is filled, from the cache or from a
                    // fetch whose failure is ignored.
                    refreshCurrent()
                } else {
                    val storySno = screenState.state.value.currentStorySno ?: return@launchCatching
                    val cached = detailCache.details[storySno]
                    if (cached != null) {
                        screenState.state.update { it.copy(currentDetail = cached) }
                    } else {
                        screenState.screenContext.launch {
                            runCatching { screenState.repository.fetchStoryDetail(storySno) }
                                .onSuccess { detail ->
                                    detailCache.putDetail(storySno, detail)
                                    screenState.state.update { it.copy(currentDetail = detail) }
                                }
                        }
                    }
                }
            },
            catchBlock = ClearLoadingHandler(this),
        )
    }

    // Resume playback for the current story
    fun refreshCurrent() {
        // Reopens the current index; onRefresh's edit-screen callback and start() use it.
        openStory(screenState.state.value.currentIndex)
        prefetchNeighbors()
    }

    // Open a story by index
    private suspend fun removePage(storySno: Long) {
        // Reports the story, then drops its cached detail and removes it from the list. If
        // reportStory throws, nothing local changes, and onRemoved shows the refresh error dialog.
        screenState.repository.reportStory(storySno)
        detailCache.details.remove(storySno)
        val current = screenState.state.value
        val stories = current.storyList.filterNot { it.sno == storySno }
        // If the last story is removed, the host drops the whole page.
        if (stories.isEmpty()) {
            host.removePage(this)
            return
        }
        // The index stays unless it now points past the end. E.g. removing the last of 4 at index
        // 3 gives 2; removing another story at index 1 keeps 1, which now holds the former index
        // 2.
        val nextIndex = current.currentIndex.coerceAtMost(stories.lastIndex)
        // Both counts drop by one, floored at 0, and the detail is cleared so openStory loads the
        // story now at nextIndex.
        screenState.state.update { state ->
            state.copy(
                totalCount = (state.totalCount - 1).coerceAtLeast(0),
                profileStoryCount = (state.profileStoryCount - 1).coerceAtLeast(0),
                currentIndex = nextIndex,
                storyList = stories,
                currentDetail = null,
            )
        }
        openStory(nextIndex)
        prefetchNeighbors()
    }

    /**
     * Shows the story at index: goods and detail each come from their cache when present and are
     * fetched otherwise; an index outside the list does nothing.
     */
    fun openStory(index: Int) {
        val state = screenState.state.value
        // Story at the index
        val doc = state.storyList.getOrNull(index) ?: return
        val token = doc.sno
        // Tagged goods - use cache if available
        val storyPage = taggedGoods.pageState
        // A goods cache hit is reapplied at once. A miss clears the goods to the empty default
        // until the fetch lands, and a failed fetch applies an empty list; applyGoods changes the
        // view only if the story is still current.
        val cached = taggedGoods.goodsCache[token]
        if (cached != null) {
            taggedGoods.applyGoods(token, cached)
        } else {
            // Reset tagged goods while loading
            storyPage.state.update {
                it.copy(
                    taggedGoods = TaggedGoodsState(),
                )
            }
            storyPage.screenContext.launchCatching(
                block = {
                    taggedGoods.applyGoods(token, taggedGoods.mergeStickers(token, storyPage.repository.fetchGoods(token)))
                },
                catchBlock = {
                    taggedGoods.applyGoods(token, emptyList())
                },
            )
        }
        // Story detail - use cache if available
        val storyCached = detailCache.details[token]
        // A cached detail is shown at once and the sno leaves failedStorySnos. Then the view mark
        // is sent, with failures ignored, and the impression is logged.
        if (storyCached != null) {
            // Serve snapshot from cache
            screenState.state.update {
                it.copy(
                    currentDetail = storyCached,
                    failedStorySnos = it.failedStorySnos - token,
                )
            }
            screenState.screenContext.launch {
                runCatching { screenState.repository.markStoryViewed(token) }
            }
            trackStoryDisplay(
                position = index,
                storySno = token,
                isError = false,
            )
            return
        }
        // Fetch detail from network
        screenState.screenContext.launchCatching(
            block = {
                // Detail response
                val storyResult = screenState.repository.fetchStoryDetail(token)
                // Cache the result
                detailCache.putDetail(token, storyResult)
                if (!isCurrentStory(token)) return@launchCatching
                // Update state
                screenState.state.update {
                    // Reached only while the story is still current on a shown page; the detail
                    // was cached before that check, so a later open finds it. The impression uses
                    // the index at this moment.
                    it.copy(
                        currentDetail = storyResult,
                        failedStorySnos = it.failedStorySnos - token,
                    )
                }
                screenState.screenContext.launch {
                    runCatching { screenState.repository.markStoryViewed(token) }
                }
                trackStoryDisplay(
                    position = screenState.state.value.currentIndex,
                    storySno = token,
                    isError = false,
                )
            },
            catchBlock = {
                if (isCurrentStory(token)) {
                    // A failed fetch marks the sno failed and logs an error impression only if the
                    // story is still current; since impressions log once, a later successful open
                    // logs nothing.
                    screenState.state.update {
                        it.copy(failedStorySnos = it.failedStorySnos + token)
                    }
                    trackStoryDisplay(
                        position = screenState.state.value.currentIndex,
                        storySno = token,
                        isError = true,
                    )
                }
            },
        )
    }

    override fun startEditing(sno: Long, promptText: String) {
        promptAnswer.startEditing(sno, promptText)
    }

    /**
     * Playback start dismisses the onboard sticker.
     */
    override fun onStart() {
        onboardSticker.dismissOnboardSticker()
    }

    // Toggle like on the current story
    override fun showEmpty() {
        // Page context
        val pageState = screenState
        // Toggles the like of the current story optimistically: the flipped detail goes to state
        // and cache first, and the request follows.
        val context = pageState.screenContext
        val state = pageState.state.value
        val currentDetail = state.currentDetail ?: return
        val storyToken = state.currentStorySno ?: return
        val wasLiked = currentDetail.isLiked
        val nextLiked = !wasLiked
        val updatedDetail = currentDetail.copy(isLiked = nextLiked)
        // First handle optimistic UI update
        pageState.state.update { it.copy(currentDetail = updatedDetail) }
        detailCache.putDetail(storyToken, updatedDetail)

        // Like and unlike log different events, and only the like event carries the story index.
        if (!wasLiked) {
            context.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_LIKE_RALNENIA_LIVE_STORY,
                params = mapOf(
                    AnalyticsParam.STORY_SNO.withValue(storyToken.toString()),
                    AnalyticsParam.STORY_INDEX.withValue(state.currentIndex),
                ),
            )
        } else {
            context.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_UNLIKE_RALNENIA_LIVE_STORY,
                params = mapOf(
                    AnalyticsParam.STORY_SNO.withValue(storyToken.toString()),
                ),
            )
        }
        // Then send request, restoring the previous detail on failure
        context.launchCatching(
            block = {
                val repository = pageState.repository
                if (nextLiked) {
                    // The repository call is chosen by the new like state.
                    repository.updateStoryOrder(storyToken)
                } else {
                    repository.deleteStory(storyToken)
                }
            },
            catchBlock = {
                detailCache.putDetail(storyToken, currentDetail)
                pageState.state.update {
                    // On failure the old detail goes back into the cache, and into state only if
                    // the state still holds this optimistic detail, so a story opened meanwhile is
                    // not overwritten.
                    if (it.currentDetail == updatedDetail) it.copy(currentDetail = currentDetail) else it
                }
            },
        )
    }

    /**
     * The sheet's picked goods snos go to StickerManager, which adds and removes the difference
     * from the current tags.
     */
    override fun onStickersChanged(stickers: List<Long>) {
        taggedGoods.selectTaggedGoods(stickers)
    }

    // Go to previous story
    override fun showError() {
        // Moves to the previous story; nothing happens while a prompt answer is in progress.
        val step = screenState.state.value
        if (step.promptAnswer != null) return
        // At index 0 the host gets setPageSelected(this, false) instead. The click event is logged
        // only when both the current and previous snos resolve.
        if (step.currentIndex > 0) {
            val current = step.currentStorySno
            val previous = step.storyList.getOrNull(step.currentIndex - 1)?.sno
            if (current != null && previous != null) {
                screenState.screenContext.retainedState.trackEventObjectWithDefaults(
                    AnalyticsEvent.CLICK_PREV_RALNENIA_LIVE_STORY,
                    params = mapOf(
                        AnalyticsParam.CURRENT_STORY_SNO.withValue(current.toString()),
                        AnalyticsParam.PREVIOUS_STORY_SNO.withValue(previous.toString()),
                    ),
                )
            }
            selectStory(step.currentIndex - 1)
        } else {
            // Beginning reached
            host.setPageSelected(this, false)
        }
    }

    /**
     * Loads the current story's goods through the tagging sheet path; a failure is passed to
     * EmptyStickersOnError.
     */
    override fun onRetry() {
        taggedGoods.openTaggedGoods()
    }

    // Go to next story
    override fun showLoading() {
        // Mirror of showError: at the last index the host gets setPageSelected(this, true).
        val step = screenState.state.value
        if (step.promptAnswer != null) return
        // lastIndex is -1 for an empty list, so an empty page always goes to the host branch.
        if (step.currentIndex < step.storyList.lastIndex) {
            val current = step.currentStorySno
            val next = step.storyList.getOrNull(step.currentIndex + 1)?.sno
            if (current != null && next != null) {
                screenState.screenContext.retainedState.trackEventObjectWithDefaults(
                    AnalyticsEvent.CLICK_NEXT_RALNENIA_LIVE_STORY,
                    params = mapOf(
                        AnalyticsParam.CURRENT_STORY_SNO.withValue(current.toString()),
                        AnalyticsParam.NEXT_STORY_SNO.withValue(next.toString()),
                    ),
                )
            }
            selectStory(step.currentIndex + 1)
        } else {
            host.setPageSelected(this, true)
        }
    }

    // Open the report page of the current story
    override fun hideLoading() {
        // Opens the current detail's report deeplink. Nothing happens without a detail or a
        // deeplink, and the click is logged only when a story sno exists.
        val context = screenState.screenContext
        val state = screenState.state.value
        val detail = state.currentDetail ?: return
        val reportsDeeplink = detail.reportsDeeplink ?: return
        val currentStoryToken = state.currentStorySno
        if (currentStoryToken != null) {
            context.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_CONTENT_REPORT_BUTTON,
                params = mapOf(
                    AnalyticsParam.PROFILE_SNO.withValue(screenState.pageId.toString()),
                    AnalyticsParam.STORY_SNO.withValue(currentStoryToken.toString()),
                    AnalyticsParam.RALNENIA_LIVE_CONTENT_TYPE.withValue("STORY"),
                ),
            )
        }
        context.emit(
            NavigationRequest.DeeplinkFactory.create(reportsDeeplink)
        )
    }

    override fun submitAnswer() {
        promptAnswer.submitAnswer()
    }

    // Advance to next story
    override fun hideEmpty() {
        // Same move as showLoading, but with no prompt check and no logging.
        val state = screenState.state.value
        // Next index available
        if (state.currentIndex < state.storyList.lastIndex) {
            selectStory(state.currentIndex + 1)
        } else {
            // End of stories, advance page
            host.setPageSelected(this, true)
        }
    }

    override fun updateText(text: String) {
        promptAnswer.updateText(text)
    }

    override fun openOnboardSticker(id: Long, deeplink: String) {
        onboardSticker.openOnboardSticker(id, deeplink)
    }

    // Open the market of the current story
    override fun showRetry() {
        // Needs a loaded detail with a market. The story sno is turned into a string even when it
        // is null, which gives "null".
        val context = screenState.screenContext
        val state = screenState.state.value
        val detail = state.currentDetail ?: return
        val market = detail.market ?: return
        val currentStorySno = state.currentStorySno.toString()

        context.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_MARKET,
            params = mapOf(
                AnalyticsParam.PROFILE_SNO.withValue(screenState.pageId.toString()),
                AnalyticsParam.STORY_SNO.withValue(currentStorySno),
                AnalyticsParam.MARKET_SNO.withValue(market.sno.toString()),
                AnalyticsParam.MARKET_NAME.withValue(market.name),
            ),
        )
        // Market navigation goes by intent action, with the market sno as an extra, rather than by
        // deeplink.
        context.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.MARKET",
                extras = mapOf(
                    "market_sno" to market.sno,
                ),
            ),
        )
    }

    override fun showStoryItem(
        post: StoryOverviewPost,
        index: Int,
    ) {
        // The click is logged whenever a current story exists, even if the post's deeplink is
        // blank; a blank deeplink stops before navigation.
        val state = screenState.state.value
        val context = screenState.screenContext
        // Click post item analytics
        state.currentStorySno?.let { storySno ->
            context.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_RALNENIA_LIVE_POST_OVERVIEW_STICKER,
                params = mapOf(
                    AnalyticsParam.PROFILE_SNO.withValue(screenState.pageId.toString()),
                    AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
                    AnalyticsParam.POST_SNO.withValue(post.sno.toString()),
                    AnalyticsParam.RALNENIA_LIVE_POST_TYPE.withValue(post.postType.name),
                    AnalyticsParam.LIST_INDEX.withValue(index),
                    AnalyticsParam.IS_OWNER.withValue(state.isMyProfile),
                ),
            )
        }
        // Open story post deeplink
        if (post.deeplink.isBlank()) return
        context.emit(
            NavigationRequest.DeeplinkFactory.create(post.deeplink)
        )
    }

    // Open the profile of the story owner
    override fun showPlaceholder() {
        val context = screenState.screenContext
        val state = screenState.state.value
        // Nothing happens without the profile deeplink set by loadStories; the click log also
        // needs a current story sno.
        val deeplink = state.profileDeeplink ?: return
        val storyToken = state.currentStorySno
        if (storyToken != null) {
            context.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_RALNENIA_LIVE_PROFILE,
                params = mapOf(AnalyticsParam.STORY_SNO.withValue(storyToken.toString())),
            )
        }
        context.emit(
            NavigationRequest.DeeplinkFactory.create(deeplink),
        )
    }

    // Log content tag impression
    override fun onTagClicked(tag: StoryContentTag, index: Int) {
        // Logs a display event, not a click, for the tag; it needs a current story.
        val storySno = screenState.state.value.currentStorySno ?: return
        screenState.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.DISPLAY_RALNENIA_LIVE_CONTENT_TAG,
            params = buildContentTagParams(tag, index, storySno),
        )
    }

    // Open content tag deeplink
    override fun onTagSelected(tag: StoryContentTag, index: Int) {
        val context = screenState.screenContext
        val storySno = screenState.state.value.currentStorySno
        if (storySno != null) {
            context.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_RALNENIA_LIVE_CONTENT_TAG,
                params = buildContentTagParams(tag, index, storySno),
            )
        }
        // Blank tag deeplinks are logged but not opened.
        if (tag.deeplink.isBlank()) return
        context.emit(
            NavigationRequest.DeeplinkFactory.create(tag.deeplink)
        )
    }

    override fun requestClose() {
        promptAnswer.requestClose()
    }

    /**
     * Selection changes set the onboard sticker's visibility for that id.
     */
    override fun onSelected(id: Long, selected: Boolean) {
        onboardSticker.setOnboardStickerVisible(id, selected)
    }

    // Open story edit screen
    override fun onRefresh() {
        // Opens the edit screen for the current story. The callback reopens the current index, and
        // refreshCurrent reads the caches first, so cached goods and detail are shown again
        // without a fetch.
        val context = screenState.screenContext
        val step = screenState.state.value
        val storySno = step.currentStorySno ?: return
        context.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_UPDATE_STORY_BUTTON,
            params = mapOf(
                AnalyticsParam.PROFILE_SNO.withValue(screenState.pageId.toString()),
                AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
                AnalyticsParam.MEDIA_TYPE.withValue(step.currentMedia?.type?.name),
            ),
        )
        context.emit(
            NavigationRequest(
                action = IntentAction.CalvaNoStoryEdit,
                extras = mapOf(
                    "profile_sno" to screenState.pageId.toString(),
                    "story_sno" to storySno.toString(),
                ),
                callback = {
                    refreshCurrent()
                },
            ),
        )
    }

    // Log post overview sticker impression
    override fun showStories(posts: List<StoryOverviewPost>) {
        // Logs the overview sticker display with every post sno, for the current story only.
        val step = screenState.state.value
        // Current story sno
        val storySno = step.currentStorySno ?: return
        screenState.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.DISPLAY_RALNENIA_LIVE_POST_OVERVIEW_STICKER,
            params = mapOf(
                AnalyticsParam.PROFILE_SNO.withValue(screenState.pageId.toString()),
                AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
                AnalyticsParam.POST_SNO_LIST.withValue(posts.map { it.sno }),
                AnalyticsParam.IS_OWNER.withValue(step.isMyProfile),
            ),
        )
    }

    /**
     * Closing the tagging sheet refetches the current story's goods, and failures are ignored.
     */
    override fun onDismissed() {
        taggedGoods.closeTaggedGoods()
    }

    // Report the story and drop it from the page
    override fun onRemoved(id: Long) {
        // removePage runs in the screen's scope; any failure, including the report request, shows
        // the refresh error dialog.
        screenState.screenContext.launchCatching(
            block = { removePage(id) },
            catchBlock = RefreshErrorHandler(this),
        )
    }

    // Nothing in the program calls these on a story page.
    override fun hideError() = Unit

    override fun onStoryClicked(story: StoryOverviewPost, position: Int) = Unit

    override fun onMessage(id: Long, message: String) = Unit

    override fun displayOnboardSticker(id: Long) {
        onboardSticker.displayOnboardSticker(id)
    }

    /**
     * Shared by the tag display and click events, so both carry the same keys; the list id is
     * fixed.
     */
    fun buildContentTagParams(
        tag: StoryContentTag,
        index: Int,
        storySno: Long,
    ): Map<String, Any?> = mapOf(
        AnalyticsParam.CONTENT_TAG_SNO.withValue(tag.sno.toString()),
        AnalyticsParam.CONTENT_TAG_NAME.withValue(tag.name),
        AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
        AnalyticsParam.PROFILE_SNO.withValue(screenState.pageId.toString()),
        AnalyticsParam.LIST_ID.withValue("ralnenia_live_story_content_tag"),
        AnalyticsParam.LIST_INDEX.withValue(index),
    )

    // True when this page is shown and the given story is the current one
    fun isCurrentStory(storySno: Long): Boolean {
        // Both must hold: the host still contains this page, and its current sno equals storySno.
        // A null current sno gives false.
        if (host.containsPage(this)) {
            val current = screenState.state.value.currentStorySno
            if (current != null && current == storySno) {
                return true
            }
        }
        return false
    }

    /**
     * Bundle of the screen context, story service, detail cache and goods mapper.
     */
    class Dependencies(
        val screenContext: ScreenContext,
        val storyRepository: StoryService,
        val detailCache: DetailCache,
        val goodsCardFactory: GoodsLoggingMapper,
    )
}
