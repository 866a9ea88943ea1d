/*
 * Renders one pager page of the story viewer inside a container that is transformed by scroll
 * position. Depending on the profile summary, it shows an error banner, a spinner, or the media
 * plus a goods footer. StoryPageContent takes everything through its constructor, and Content
 * reads these values during composition. Per-page selection lives in a remembered
 * ProfileSelectionState that is reset when the shown story id changes. A paused flag derived from
 * the viewer UI state controls auto play, and a similar set of conditions picks the footer's mode.
 */
package story.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.pager.PagerState
import app.playback.VideoChildParent
import app.slider.ProfileSelectionState
import commerce.goods.GoodsItemPresenter
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import app.filter.sync.StoryViewerUiState
import app.filter.sync.StoryProfileUiState
import app.filter.sync.StoryProfileListener
import app.lorsadex.presenter.StoryView
import story.transition.applyStoryPageTransform
import story.transition.drawStoryPage

/**
 * 스토리 페이지 콘텐츠
 */
class StoryPageContent(
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val currentPage: StoryProfileUiState,
    private val videoState: VideoChildParent,
    private val viewerCallbacks: StoryProfileListener,
    private val mediaSource: StoryView,
    private val onProductClick: (StickerContent.Goods) -> GoodsItemPresenter?,
    private val autoPlay: Boolean,
    private val storyUiState: StoryViewerUiState,
    private val canShowOverlay: Boolean,
) {
    /**
     * Branch order matters: a failed summary takes precedence over loading, and the media and
     * footer are composed only after the summary has loaded.
     */
    @Composable
    fun Content() {
        // Current page 2, this page 3 and fraction 0.25 give 2 - 3 + 0.25 = -0.75. As a lambda, it
        // is read inside the graphicsLayer and draw blocks, so scrolling re-runs those phases
        // instead of recomposing.
        val pageOffset: () -> Float = { pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction }

        val pageModifier = Modifier.fillMaxSize()
            .graphicsLayer { applyStoryPageTransform(pageOffset) }
            .drawWithContent { drawStoryPage(pageOffset) }

        // The transform sits on this outer box, so the banner, the spinner and the content all
        // move with the page.
        Box(modifier = pageModifier) {
            val profile = currentPage
            if (profile.isSummaryFailed) {
                ExpiredStoryBanner(Modifier.fillMaxSize(), "", "스토리를 불러오지 못했어요", null)
            } else if (!profile.isSummaryLoaded) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                )
            } else {
                // 페이지 콘텐츠 변경 시 프로필 상태 업데이트
                val currentProfileState = remember { ProfileSelectionState(profile) }
                // remember has no key, so the same state object is reused when this page shows a
                // different profile. The selection is cleared whenever the shown story id changes.
                if (profile.currentStorySno != currentProfileState.lastProfileId) {
                    currentProfileState.lastProfileId = profile.currentStorySno
                    currentProfileState.pendingSelection.value = null
                }
                // Written on every composition, so the state holds the latest profile even when
                // the story id has not changed.
                currentProfileState.profile.value = profile

                val uiState = storyUiState
                val activeProfile = uiState.currentProfile
                val isInputActive = uiState.isPressed
                val dialog = uiState.isDeleteAlertVisible
                val isSheetVisible = uiState.visibleSheet != null
                // overlay is null when there is no active profile. With no prompt answer, sheet,
                // dialog or press, and canShowOverlay true, isPaused is false and isAutoPlay is
                // true. Any one of these conditions flips it.
                val overlay = activeProfile?.promptAnswer
                // 다른 화면 요소가 떠 있거나 오버레이를 띄울 수 없으면 멈춘 상태로 본다
                val isPaused =
                    !(overlay == null && !isSheetVisible && !dialog && !isInputActive && canShowOverlay)

                // 스토리 콘텐츠 영역
                StoryMediaContent(
                    data = profile,
                    bg = currentProfileState,
                    onboardGameState = videoState,
                    actions = viewerCallbacks,
                    goAr = mediaSource,
                    onStickerClick = onProductClick,
                    shouldTapNavigationBeVisible = autoPlay,
                    isAutoPlay = !isPaused,
                )

                // 굿스 푸터
                val shouldShowGoodsList = uiState.isGoodsTooltipVisible
                // useHealingGoodsMode repeats the pause conditions and also turns on for an open
                // action sheet, so it can be true while auto play continues.
                StoryGoodsFooter(
                    data = profile,
                    bg = currentProfileState,
                    actions = viewerCallbacks,
                    goAr = mediaSource,
                    isTopTwoMode = shouldShowGoodsList,
                    isBestGalleryMode = autoPlay,
                    useHealingGoodsMode = uiState.currentProfile?.promptAnswer != null || isSheetVisible ||
                        dialog || isInputActive || uiState.actionSheet != null || !canShowOverlay,
                )
            }
        }
    }
}
