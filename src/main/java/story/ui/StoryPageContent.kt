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
import app.pager.StoryPagerState
import app.playback.VideoChildParent
import app.slider.ProfileSelectionState
import commerce.goods.GoodsItemPresenter
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import app.filter.sync.StoryViewerUiState
import app.filter.sync.StoryProfileUiState
import app.filter.sync.StoryProfileListener
import story.media.StoryMediaSource
import story.transition.applyStoryPageTransform
import story.transition.drawStoryPage

/**
 * 스토리 페이지 콘텐츠
 */
class StoryPageContent(
    private val pagerState: StoryPagerState,
    private val pageIndex: Int,
    private val currentPage: StoryProfileUiState,
    private val videoState: VideoChildParent,
    private val viewerCallbacks: StoryProfileListener,
    private val mediaSource: StoryMediaSource,
    private val onProductClick: (StickerContent.Goods) -> GoodsItemPresenter,
    private val autoPlay: Boolean,
    private val storyUiState: StoryViewerUiState,
    private val canShowOverlay: Boolean,
) {
    @Composable
    fun Content() {
        // The offset is wrapped in a lambda so it is read inside the graphicsLayer and draw
        // blocks, not during composition. Page scrolling then updates the transform without
        // recomposing.
        val pageOffset: () -> Float = { pagerState.pageOffset(pageIndex) }

        val pageModifier = Modifier.fillMaxSize()
            .graphicsLayer { applyStoryPageTransform(pageOffset) }
            .drawWithContent { drawStoryPage(pageOffset) }

        Box(modifier = pageModifier) {
            val profile = currentPage
            if (profile.isError) {
                StoryErrorView(Modifier.fillMaxSize(), "", "스토리를 불러오지 못했어요", null)
            } else if (!profile.isLoaded) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                )
            } else {
                // 페이지 콘텐츠 변경 시 프로필 상태 업데이트
                val currentProfileState = remember { ProfileSelectionState(profile) }
                // remember has no key, so the same state object is reused when this page shows a
                // different profile. The selection is cleared whenever the profile id changes.
                if (profile.profileSno != currentProfileState.profileId) {
                    currentProfileState.profileId = profile.profileSno
                    currentProfileState.selection.value = null
                }
                // Refreshed on every composition, so it always holds the latest profile even when
                // the id is unchanged.
                currentProfileState.profile.value = profile

                val uiState = storyUiState
                val activeProfile = uiState.activeProfile
                val isInputActive = uiState.isInputActive
                val dialog = uiState.dialog
                val isSheetVisible = uiState.isSheetVisible
                val overlay = activeProfile?.overlay
                // 다른 화면 요소가 떠 있거나 오버레이를 띄울 수 없으면 멈춘 상태로 본다
                val isPaused =
                    !(overlay == null && !isSheetVisible && dialog == null && !isInputActive && canShowOverlay)

                // 스토리 콘텐츠 영역
                StoryPagerContent(
                    currentPage = profile,
                    currentProfileState = currentProfileState,
                    videoState = videoState,
                    viewerCallbacks = viewerCallbacks,
                    mediaSource = mediaSource,
                    onProductClick = onProductClick,
                    isAutoPlayEnabled = autoPlay,
                    isPaused = isPaused,
                )

                // 굿스 푸터
                val shouldShowGoodsList = uiState.isGoodsTooltipVisible
                // This repeats the pause conditions and also counts isMenuVisible. An open menu
                // therefore hides the footer overlay state without pausing the pager content.
                StoryGoodsFooter(
                    currentPage = profile,
                    currentProfileState = currentProfileState,
                    viewerCallbacks = viewerCallbacks,
                    mediaSource = mediaSource,
                    isGoodsTooltipVisible = shouldShowGoodsList,
                    isAutoPlayEnabled = autoPlay,
                    isOverlayVisible = uiState.activeProfile?.overlay != null || isSheetVisible ||
                        dialog != null || isInputActive || uiState.isMenuVisible || !canShowOverlay,
                )
            }
        }
    }
}
