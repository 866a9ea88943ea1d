/*
 * Lays out a horizontally paged story viewer with Compose. StoryPagerContent keeps a pager in step
 * with uiState's current profile, reports each settled page to actions and renders one
 * StoryPageContent per profile. StoryMediaContent draws a fixed 9:16 media frame whose contents
 * depend on bg's isUsable and isSelectable flags: either the media with its stickers and prompts,
 * or an expired-story banner, plus tap controls and confetti. StoryGoodsFooter draws the overlay
 * at the top and, once the current detail has loaded, a bottom footer that differs between the
 * owner's own profile and someone else's.
 */
package story.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import app.onboard.showConfetti
import commerce.goods.GoodsItemPresenter
import app.playback.VideoChildParent
import app.playback.rememberPlaylistManager
import story.MediaType2
import app.compose.lambda.StoryTooltipState
import app.compose.lambda.ActionButtons
import app.slider.ProfileSelectionState
import app.lorsadex.presenter.StoryView
import app.filter.sync.StoryProfileListener
import app.filter.sync.StoryProfileUiState
import app.filter.sync.StoryViewerUiState
import storylocal.LocalIsMyStory

@Composable
internal fun StoryPagerContent(
    uiState: StoryViewerUiState,
    profileStates: List<StoryView>,
    actions: StoryProfileListener,
    goodsCardStateOf: (StickerContent.Goods) -> GoodsItemPresenter?,
    isScrollDisabled: Boolean,
) {
    // initialPage is read only when the state is first remembered, so later changes to
    // currentProfileIndex reach the pager through the effect below; pageCount is a lambda so the
    // count follows profiles.size as it changes.
    val pagerState = rememberPagerState(
        initialPage = uiState.currentProfileIndex,
        pageCount = { uiState.profiles.size },
    )
    // Keyed by pageKey rather than by index, so inserting or removing profiles before the current
    // one does not by itself restart the effect.
    val currentPageId = uiState.currentProfile?.pageKey

    LaunchedEffect(currentPageId) {
        // A null or missing key gives -1 and the pager stays where it is; when currentPage already
        // equals the found index, for example both 3, no scroll is issued.
        val targetIdx = uiState.profiles.indexOfFirst { it.pageKey == currentPageId }
        if (targetIdx >= 0 && pagerState.currentPage != targetIdx) {
            pagerState.scrollToPage(targetIdx)
        }
    }

    // snapshotFlow emits only when settledPage changes, so onProgressChanged receives the first
    // page and each page the pager comes to rest on, never the pages passed during a drag or
    // fling.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }
            .collect { actions.onProgressChanged(it) }
    }

    // Remembered once outside the pager, so every page gets the same instance.
    val onboardGameState = rememberPlaylistManager()
    // Read at this level so that any running scroll hides tap navigation on every page.
    val isCurrentScrollInProgress = pagerState.isScrollInProgress

    // One page on each side is composed ahead of time, and pages are keyed by pageKey so a page's
    // remembered state follows its profile when the list changes.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = 1,
        userScrollEnabled = !isScrollDisabled,
        key = { uiState.profiles[it].pageKey },
    ) { page ->
        val data = uiState.profiles.getOrNull(page) ?: return@HorizontalPager
        val profileState = profileStates.getOrNull(page) ?: return@HorizontalPager
        // Uses settledPage, not currentPage, so the pre-composed neighbours and a page still being
        // scrolled to get false.
        val isCurrentPage = page == pagerState.settledPage
        // Tap zones appear only on the settled page, while no scroll is running and user scrolling
        // is enabled.
        val shouldTapNavigationBeVisible = isCurrentPage && (!isCurrentScrollInProgress && !isScrollDisabled)

        // Lets descendants read whether this page's profile is the user's own without passing it
        // down.
        CompositionLocalProvider(LocalIsMyStory provides data.isMyProfile) {
            StoryPageContent(
                pagerState,
                page,
                data,
                onboardGameState,
                actions,
                profileState,
                goodsCardStateOf,
                isCurrentPage,
                uiState,
                shouldTapNavigationBeVisible,
            ).Content()
        }
    }
}

@Composable
internal fun BoxScope.StoryMediaContent(
    data: StoryProfileUiState,
    bg: ProfileSelectionState,
    onboardGameState: VideoChildParent,
    actions: StoryProfileListener,
    goAr: StoryView,
    onStickerClick: (StickerContent.Goods) -> GoodsItemPresenter?,
    shouldTapNavigationBeVisible: Boolean,
    isAutoPlay: Boolean,
) {
    // Pinned below the status bar with a 9:16 ratio (0.5625 = 9 / 16), rounded and filled black
    // behind letterboxed media.
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .windowInsetsPadding(WindowInsets.statusBars)
            .aspectRatio(0.5625f)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black),
    ) {
        // Media is drawn only while bg.isUsable is false; when it is true the expired banner takes
        // the frame instead.
        if (!bg.isUsable) {
            // getOrNull tolerates a currentIndex outside storyList; overlay media is then absent
            // and isMuted falls back to true.
            val currentContent = data.storyList.getOrNull(data.currentIndex)
            // The callbacks write into bg: one stores the current story number in lastSelection,
            // one stores the value it receives in pendingSelection, which StoryGoodsFooter reads
            // as a video duration, and one appends the current story number to selectedIds, doing
            // nothing when that number is null.
            StoryMediaContent(
                data.currentStorySno,
                shouldTapNavigationBeVisible,
                data.currentMedia,
                currentContent?.overlayMedia,
                currentContent?.isMuted ?: true,
                data.currentMedia?.isBlur == true,
                bg.isSelectable,
                { bg.lastSelection.value = data.currentStorySno },
                onboardGameState,
                isAutoPlay,
                { bg.pendingSelection.value = it },
                { data.currentStorySno?.let { bg.selectedIds.value += it } },
                Modifier.fillMaxSize(),
            )
        }

        // Drawn after the media so taps land on top of it; previous and next go to goAr, long
        // presses go to actions.
        if (shouldTapNavigationBeVisible) {
            StoryTapControls(
                onClickPrevious = goAr::showError,
                onClickNext = goAr::showLoading,
                onLongPressStart = actions::onPressStart,
                onLongPressEnd = actions::onPressEnd,
            )
        }

        if (bg.isUsable) {
            // subtitle is the failedStoryMessages entry for the current story, or null when there
            // is no current story or no entry.
            ExpiredStoryBanner(
                modifier = Modifier.fillMaxSize(),
                profileName = data.profileName,
                subtitle = data.currentStorySno?.let { data.failedStoryMessages[it] },
                onClick = goAr::showPlaceholder,
            )
        } else if (bg.isSelectable) {
            // Stickers need bg.isSelectable and a loaded detail; prompts additionally need tap
            // navigation to be visible.
            data.currentDetail?.let { detail ->
                if (shouldTapNavigationBeVisible) {
                    ShowStickerPrompts(
                        stickers = detail.stickers,
                        onPromptClick = { goAr.startEditing(it.id, it.promptText) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // A goods sticker whose goods gives no card is left out.
                StickerList(
                    detail.stickers.filter { it !is StickerContent.Goods || onStickerClick(it) != null },
                    { onStickerClick(it as StickerContent.Goods)!! },
                    { goAr.displayOnboardSticker(it.id) },
                    { goAr.onSelected(it.id, it.isClicked) },
                    { goAr.openOnboardSticker(it.id, it.deeplink) },
                    { goAr.showStories(it.posts) },
                    goAr::showStoryItem,
                    shouldTapNavigationBeVisible,
                    Modifier.fillMaxSize(),
                )
            }
        }

        // A key of zero or less shows no confetti.
        val onboardConfettiKey = data.onboardConfettiKey
        if (onboardConfettiKey > 0) {
            // A new key restarts the confetti animation.
            key(onboardConfettiKey) {
                showConfetti(
                    onPlayed = goAr::onStart,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
internal fun BoxScope.StoryGoodsFooter(
    data: StoryProfileUiState,
    bg: ProfileSelectionState,
    actions: StoryProfileListener,
    goAr: StoryView,
    isTopTwoMode: Boolean,
    isBestGalleryMode: Boolean,
    useHealingGoodsMode: Boolean,
) {
    // Holds the value written by StoryMediaContent's pendingSelection callback, used below as the
    // video duration in milliseconds.
    val videoDuration = bg.pendingSelection
    val isCurrentPageMine = data.isMyProfile
    val detail = data.currentDetail
    // Reads the media type from bg.currentProfile, not from data, and never counts an expired
    // story as video.
    val isVideo = !bg.isUsable && bg.currentProfile.currentMedia?.type == MediaType2.VIDEO

    // A video is ready once its duration is set; other media once bg.currentProfile's detail has
    // loaded; an expired story always is.
    val isMediaReady = if (isVideo) {
        videoDuration.value != null
    } else {
        bg.currentProfile.currentDetail != null || bg.isUsable
    }

    // 5 seconds unless the duration of a video is known.
    var durationMillis = 5000f
    // A reported duration of 12000 gives 12000f; a photo, or a video whose duration is still null,
    // keeps 5000f.
    if (isVideo) {
        val value = videoDuration.value
        if (value != null) {
            durationMillis = value.toFloat()
        }
    }

    // Drawn before the detail check so the header and close action appear while detail is still
    // null; the report callback is passed only for someone else's profile with userReport visible
    // and a reports deeplink, otherwise null.
    RenderProfileOverlay(
        data.storyList.size,
        data.currentIndex,
        data.currentStorySno,
        data.progressResetKey,
        data.profileName,
        data.profileImageUrl,
        detail?.createdAt,
        useHealingGoodsMode,
        isMediaReady,
        durationMillis,
        actions::onClickClose,
        goAr::showPlaceholder,
        goAr::showRetry,
        goAr::hideEmpty,
        Modifier.align(Alignment.TopCenter),
        detail?.market != null,
        if (!isCurrentPageMine && data.currentVisibility.userReport && detail?.reportsDeeplink != null) {
            actions::onClickReport
        } else {
            null
        },
    )

    // Everything below needs the loaded detail.
    if (detail == null) return

    val actionButtons = detail.buttons
    val contentTags = detail.contentTags
    val contentId = data.currentStorySno
    val taggedGoods = data.taggedGoods
    val showGoodsTooltip = isTopTwoMode && isBestGalleryMode
    val visibility = data.currentVisibility
    // Owner and viewer have separate goods visibility flags.
    val isGoodsVisible = if (isCurrentPageMine) visibility.ownerGoods else visibility.userGoods

    // Without visibility or loaded tagged goods the state is None; tooltip texts are kept only
    // when isTopTwoMode and isBestGalleryMode are both true, else null.
    val goodsFooterState: StoryTooltipState = if (isGoodsVisible && taggedGoods.isLoaded) {
        val tooltip = if (isCurrentPageMine) {
            "\ud0dc\uadf8 \uc0c1\ud488\uc744 \uc218\uc815\ud560 \uc218 \uc788\uc5b4\uc694"
        } else {
            "\ucf58\ud150\uce20 \uc18d \uc0c1\ud488\uc744 \ud655\uc778\ud574\ubcf4\uc138\uc694"
        }.takeIf { showGoodsTooltip }
        // With goods and a story number the state is Icon, e.g. 3 goods gives count 3 with
        // contentId as displayKey; an owner without goods gets Add, a viewer None.
        if (taggedGoods.goods.isNotEmpty() && contentId != null) {
            StoryTooltipState.Icon(count = taggedGoods.goods.size, tooltip = tooltip, displayKey = contentId)
        } else if (isCurrentPageMine) {
            StoryTooltipState.Add(
                if (showGoodsTooltip) {
                    "\ucf58\ud150\uce20 \uad00\uc2ec\uc744 \uc0c1\ud488 \ud0d0\uc0c9\uc73c\ub85c \uc774\uc5b4\ubcf4\uc138\uc694"
                } else {
                    null
                },
            )
        } else {
            StoryTooltipState.None
        }
    } else {
        StoryTooltipState.None
    }

    // The goods-list display callback is offered only in best-gallery mode.
    val onDisplayGoodsListButton = if (isBestGalleryMode) goAr::hideError else null

    // Anchored to the bottom over a gradient from transparent to black.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))),
    ) {
        // Action buttons are shown only on someone else's profile and only when there is at least
        // one.
        val showActionButtons = !isCurrentPageMine && actionButtons.isNotEmpty()
        // With neither tags nor buttons the row and its bottom padding are skipped.
        if (contentTags.isNotEmpty() || showActionButtons) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                if (contentTags.isNotEmpty()) {
                    StoryContentTagList(
                        tags = detail.contentTags,
                        input = data.currentStorySno,
                        onChange = if (isBestGalleryMode) goAr::onTagClicked else null,
                        onClickTag = goAr::onTagSelected,
                        modifier = Modifier.weight(1f),
                    )
                } else {
                    // Keeps the action buttons at the end of the row when there are no tags.
                    Spacer(Modifier.weight(1f))
                }

                if (showActionButtons) {
                    // ArrayList copies the buttons into a new list before passing them on.
                    ActionButtons(
                        buttons = ArrayList(actionButtons),
                        displayProvider = data.currentStorySno,
                        onView = if (isBestGalleryMode) actions::onStoryViewed else null,
                        onClick = actions::onStoryClicked,
                        modifier = Modifier.padding(end = 12.dp),
                    )
                }
            }
        }

        // The owner's footer shows the viewed-user count and offers decorate only when ownerEdit
        // is visible; the viewer's footer shows the like state and opens tagged goods.
        if (isCurrentPageMine) {
            OwnerGoodsFooter(
                state = goodsFooterState,
                likeCount = detail.viewedUserCount,
                onClickManageGoods = actions::onClickManageGoods,
                onCloseTooltip = actions::onCloseGoodsTooltip,
                onDisplayGoodsListButton = onDisplayGoodsListButton,
                onClickDecorate = if (data.currentVisibility.ownerEdit) goAr::onRefresh else null,
                onClickMore = actions::onMoreClicked,
            )
        } else {
            ViewerGoodsFooter(
                state = goodsFooterState,
                isLiked = detail.isLiked,
                onClickTaggedGoods = actions::onTagsOpened,
                onCloseTooltip = actions::onCloseGoodsTooltip,
                onDisplayGoodsListButton = onDisplayGoodsListButton,
                onClickLike = goAr::showEmpty,
            )
        }
    }
}
