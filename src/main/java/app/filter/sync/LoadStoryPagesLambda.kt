/*
 * Builds one StoryPresenter per page item, picks the start page, and loads its stories in parallel
 * with live profile info. With no stories it sends a toast and a null ResultEvent and stops.
 * Otherwise it marks own-profile pages, publishes presenters and UI state, logs the view and
 * refreshes the start page.
 */
package app.filter.sync

import app.lorsadex.presenter.PromptAnswerController
import app.lorsadex.presenter.StickerController
import app.lorsadex.presenter.StickerManager
import app.lorsadex.presenter.StoryPageState
import app.lorsadex.presenter.StoryPresenter
import app.lorsadex.presenter.ValidElementCheck
import app.navigation.ResultEvent
import app.navigation.DialogRoute
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class LoadStoryPagesLambda(
    private val viewModel: RalroNoViewModel,
    private val storyId: Long,
) {
    suspend fun load() {
        val pageItems = viewModel.pageItems
        val currentArtistSno = viewModel.profileSno
        // profileSno가 있으면 해당 sno를 포함하는 페이지를 찾고, 없으면 storyId로 폴백
        val startPageIndex = if (currentArtistSno != null) {
            pageItems.indexOfFirst { it.storySnos?.contains(currentArtistSno) == true }
                .takeIf { it >= 0 }
                ?: pageItems.indexOfFirst { it.profileSno == storyId && it.storySnos == null }.takeIf { it >= 0 }
                ?: pageItems.indexOfFirst { it.profileSno == storyId }
        } else {
            pageItems.indexOfFirst { it.profileSno == storyId }
        }

        // 페이지별 Presenter 생성
        val deps = viewModel.profileStateFactory
        val allPresenters = pageItems.mapIndexed { index, pageItem ->
            val pageViewModel = "${pageItem.profileSno}#$index"
            val storyState = StoryPageState(
                pageId = pageItem.profileSno, pageKey = pageViewModel,
                mode = pageItem.storySnos, screenContext = deps.screenContext, repository = deps.storyRepository,
            )
            // The Ref lets ValidElementCheck hold the presenter before the presenter is
            // constructed; the element is set right after.
            val presenterRef = Ref.ObjectRef<StoryPresenter?>()
            presenterRef.element = StoryPresenter(
                dom = storyState, host = viewModel, detailCache = deps.detailCache,
                promptAnswer = PromptAnswerController(storyState),
                onboardSticker = StickerController(storyState, deps.detailCache),
                taggedGoods = StickerManager(storyState, deps.goodsCardFactory, ValidElementCheck(presenterRef, viewModel)),
            )
            presenterRef.element!!
        }

        // 스토리와 프로필 정보 병렬 로딩
        val startPage = allPresenters[startPageIndex]
        // coroutineScope waits for both async calls; if either throws, the other is cancelled and
        // the error propagates out of load.
        val (hasStories, info) = coroutineScope {
            val storiesDeferred = async { startPage.loadStories(viewModel.profileSno, viewModel.startIndex) }
            val infoDeferred = async { viewModel.profileRepository.fetchLiveInfo() }
            storiesDeferred.await() to infoDeferred.await()
        }
        // Returning here leaves pagesState and uiState untouched, so isLoading stays true.
        if (!hasStories) {
            viewModel.send(DialogRoute.ToastEvent(message = "표시할 스토리가 없어요."))
            viewModel.send(ResultEvent(null))
            return
        }
        viewModel.selectedStorySno = info.profile?.sno
        // 각 페이지에 내 프로필 여부 반영
        allPresenters.forEach { presenter ->
            val store = presenter.screenState
            store.state.update {
                it.copy(isMyProfile = viewModel.myProfileSno() == store.pageId)
            }
        }

        // 페이지 목록과 UI State 발행
        viewModel.pagesState.value = allPresenters
        viewModel.uiState.update { it.copy(isLoading = false, currentProfileIndex = startPageIndex) }
        viewModel.logStoryView(startPage.screenState.state.value)
        startPage.refreshCurrent()

        viewModel.prepareNeighborPages(startPageIndex)
    }
}
