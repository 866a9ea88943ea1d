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
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryOverviewItem
import confetti.OnboardConfetti
import goodscard.GoodsCardState
import onboard.OnboardGameState
import onboard.rememberOnboardGameState
import storycontent.StoryMediaType
import storygoods.GoodsFooterState
import app.compose.lambda.StoryActionButtons
import storylocal.LocalIsMyStory
import storymedia.StoryMediaState
import storypage.StoryPageActions
import storypage.StoryProfileState
import storystate.StoryActions
import storystate.StoryUiModel
import storystate.StoryUiState

@Composable
internal fun StoryPagerContent(
    uiState: StoryUiState,
    profileStates: List<StoryProfileState>,
    actions: StoryActions,
    goodsCardStateOf: (StoryOverviewItem.Goods) -> GoodsCardState,
    isScrollDisabled: Boolean,
) {
    // initialPage is read only when this state is first created, while pageCount is a lambda, so
    // later changes to the size of stories reach the pager without a new state.
    val pagerState = rememberPagerState(
        initialPage = uiState.initialPage,
        pageCount = { uiState.stories.size },
    )
    val currentPageId = uiState.currentStory?.id

    // Reruns whenever the current story id changes. indexOfFirst gives -1 for a null id or an id
    // not in stories, and then nothing is done.
    LaunchedEffect(currentPageId) {
        val targetIdx = uiState.stories.indexOfFirst { it.id == currentPageId }
        if (targetIdx >= 0 && pagerState.j() != targetIdx) {
            pagerState.g(targetIdx)
        }
    }

    // snapshotFlow emits only when the read value changes, so onPageChanged is not repeated for
    // the same page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.p() }
            .collect { actions.onPageChanged(it) }
    }

    val onboardGameState = rememberOnboardGameState()
    val isCurrentScrollInProgress = pagerState.k.a()

    // Keying pages by story id keeps each page's remembered state with its story when the list
    // changes. Ids must be unique, because duplicate keys in a lazy layout throw. With
    // beyondViewportPageCount = 1, one neighbouring page on each side stays composed.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = 1,
        userScrollEnabled = !isScrollDisabled,
        key = { uiState.stories[it].id },
    ) { page ->
        val data = uiState.stories.getOrNull(page) ?: return@HorizontalPager
        // profileStates may be shorter than stories. A page without a profile state stays empty.
        val profileState = profileStates.getOrNull(page) ?: return@HorizontalPager
        val isCurrentPage = page == pagerState.p()
        // Only the current page gets tap navigation, and only when isCurrentScrollInProgress is
        // false and scrolling is not disabled. The same flag also drives playback and the sticker
        // animations further down.
        val shouldTapNavigationBeVisible = isCurrentPage && (!isCurrentScrollInProgress && !isScrollDisabled)

        // Each page gets its own value, so pages beside the current one see their own isMine.
        CompositionLocalProvider(LocalIsMyStory provides data.isMine) {
            StoryPageContent(
                pagerState = pagerState,
                index = page,
                data = data,
                onboardGameState = onboardGameState,
                actions = actions,
                profileState = profileState,
                goodsCardStateOf = goodsCardStateOf,
                shouldIncrementImpression = isCurrentPage,
                uiState = uiState,
                shouldTapNavigationBeVisible = shouldTapNavigationBeVisible,
            )
        }
    }
}

@Composable
internal fun BoxScope.StoryMediaContent(
    data: StoryUiModel,
    bg: StoryMediaState,
    onboardGameState: OnboardGameState,
    actions: StoryActions,
    goAr: StoryPageActions,
    onStickerClick: (Int) -> Unit,
    shouldTapNavigationBeVisible: Boolean,
    isAutoPlay: Boolean,
) {
    // 0.5625 is 9:16, so a 360dp wide box is 640dp tall. The status bar padding comes before the
    // ratio, so the box starts below the status bar. Clipping before the background keeps the
    // black fill rounded.
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .windowInsetsPadding(WindowInsets.statusBars)
            .aspectRatio(0.5625f)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black),
    ) {
        // On error the player is left out entirely and StoryErrorContent takes its place. With no
        // content at currentIndex, playback is muted, and fit is false unless isBlur is exactly
        // true.
        if (!bg.isError) {
            val currentContent = data.contents.getOrNull(data.currentIndex)
            StoryMediaPlayer(
                contentId = data.currentContentId,
                isActive = shouldTapNavigationBeVisible,
                media = data.media,
                contentMedia = currentContent?.media,
                isMuted = currentContent?.isMuted ?: true,
                fit = data.media?.isBlur == true,
                isBackgroundUrlLoaded = bg.isBackgroundLoaded,
                onBackgroundLoaded = bg::onBackgroundLoaded,
                onboardGameState = onboardGameState,
                isAutoPlay = isAutoPlay,
                onVideoDurationReady = bg::onVideoDurationReady,
                onError = bg::onMediaError,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // In a Box, later children draw on top and receive touches first. So the stickers and
        // posts below sit over this navigation layer where they overlap.
        if (shouldTapNavigationBeVisible) {
            StoryTapNavigation(
                goPrevious = goAr::onClickPrevious,
                goNext = goAr::onClickNext,
                pause = actions::onPressStart,
                resume = actions::onPressEnd,
            )
        }

        if (bg.isError) {
            StoryErrorContent(
                profileImageUrl = data.profileImageUrl,
                message = data.currentContentId?.let { data.errorMessages[it] },
                onClick = goAr::onClickProfile,
                modifier = Modifier.fillMaxSize(),
            )
        } else if (bg.isBackgroundLoaded) {
            data.detail?.let { detail ->
                if (shouldTapNavigationBeVisible) {
                    StoryStickers(
                        stickers = detail.overviewItems,
                        onStickerClick = { goAr.onClickSticker(detail, it) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                StoryOverviewPosts(
                    stickers = detail.overviewItems,
                    onStickerClick = onStickerClick,
                    onShowBubble = { goAr.onStickerClick(it) },
                    onStickerChipClick = { goAr.onStickerIdHandler(it) },
                    onStickerTextClick = { goAr.onStickerNameHandler(it) },
                    onTopTwoBubbleClick = { goAr.onTopTwo(it) },
                    onOverviewPostClick = goAr::onClickOverviewPost,
                    shouldPlayLotties = shouldTapNavigationBeVisible,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        val onboardConfettiKey = data.onboardConfettiKey
        // A key of 0 or below plays no confetti.
        if (onboardConfettiKey > 0) {
            // A new key restarts the confetti animation.
            key(onboardConfettiKey) {
                OnboardConfetti(
                    onAnimationFinished = goAr::onOnboardConfettiPlayed,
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
    data: StoryUiModel,
    bg: StoryMediaState,
    actions: StoryActions,
    goAr: StoryPageActions,
    isTopTwoMode: Boolean,
    isBestGalleryMode: Boolean,
    useHealingGoodsMode: Boolean,
) {
    val videoDuration = bg.videoDuration
    val isCurrentPageMine = data.isMine
    val detail = data.detail
    // An error makes the media count as non-video. It is then ready at once and uses the 5 second
    // duration.
    val isVideo = !bg.isError && bg.story.media?.type == StoryMediaType.VIDEO

    // If a video's duration never arrives, the header is never ready. Non-video is ready when
    // detail exists or loading failed, so a failure does not block it.
    val isMediaReady = if (isVideo) {
        videoDuration.value != null
    } else {
        bg.story.detail != null || bg.isError
    }

    // 5 seconds unless the duration of a video is known.
    var durationMillis = 5000f
    if (isVideo) {
        val value = videoDuration.value
        // A duration value of 12000 becomes 12000f.
        if (value != null) {
            durationMillis = value.toFloat()
        }
    }

    StoryHeader(
        contentCount = data.contentCount,
        currentIndex = data.currentIndex,
        contentId = data.currentContentId,
        viewCount = data.viewCount,
        profileImageUrl = data.profileImageUrl,
        nickname = data.nickname,
        createdAt = detail?.createdAt,
        useHealingGoodsMode = useHealingGoodsMode,
        isReady = isMediaReady,
        durationMillis = durationMillis,
        onClickClose = actions::onClickClose,
        onClickProfile = goAr::onClickProfile,
        onClickMarket = goAr::onClickMarket,
        onAutoAdvance = goAr::onAutoAdvance,
        modifier = Modifier.align(Alignment.TopCenter),
        hasMarketLink = detail?.marketLink != null,
        onClickReport = if (!isCurrentPageMine && data.visibility.userReport && detail?.reportTarget != null) {
            actions::onClickReport
        } else {
            null
        },
    )

    // The header is drawn even without detail. Everything below needs it.
    if (detail == null) return

    val actionButtons = detail.actionButtons
    val contentTags = detail.contentTags
    val contentId = data.currentContentId
    val taggedGoods = data.taggedGoods
    // Tooltips appear only when both modes are on.
    val showGoodsTooltip = isTopTwoMode && isBestGalleryMode
    val visibility = data.visibility
    val isGoodsVisible = if (isCurrentPageMine) visibility.ownerGoods else visibility.userGoods

    // Tagged needs at least one item and a content id. Otherwise the owner gets Empty, with a
    // prompt only in tooltip mode, and a viewer gets Hidden.
    val goodsFooterState: GoodsFooterState = if (isGoodsVisible && taggedGoods.isVisible) {
        val tooltip = if (isCurrentPageMine) {
            "\ud0dc\uadf8 \uc0c1\ud488\uc744 \uc218\uc815\ud560 \uc218 \uc788\uc5b4\uc694"
        } else {
            "\ucf58\ud150\uce20 \uc18d \uc0c1\ud488\uc744 \ud655\uc778\ud574\ubcf4\uc138\uc694"
        }.takeIf { showGoodsTooltip }
        if (taggedGoods.items.isNotEmpty() && contentId != null) {
            GoodsFooterState.Tagged(taggedGoods.items.size, contentId, tooltip)
        } else if (isCurrentPageMine) {
            GoodsFooterState.Empty(
                if (showGoodsTooltip) {
                    "\ucf58\ud150\uce20 \uad00\uc2ec\uc744 \uc0c1\ud488 \ud0d0\uc0c9\uc73c\ub85c \uc774\uc5b4\ubcf4\uc138\uc694"
                } else {
                    null
                },
            )
        } else {
            GoodsFooterState.Hidden
        }
    } else {
        GoodsFooterState.Hidden
    }

    // A null callback means the goods list button is not reported outside best gallery mode. The
    // tag and action button callbacks below follow the same rule.
    val onDisplayGoodsListButton = if (isBestGalleryMode) goAr::onDisplayGoodsListButton else null

    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))),
    ) {
        // The owner never sees action buttons.
        val showActionButtons = !isCurrentPageMine && actionButtons.isNotEmpty()
        // The row, and its bottom padding, is dropped when there are neither tags nor buttons.
        if (contentTags.isNotEmpty() || showActionButtons) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                if (contentTags.isNotEmpty()) {
                    StoryContentTags(
                        tags = detail.contentTags,
                        contentId = data.currentContentId,
                        onDisplayTag = if (isBestGalleryMode) goAr::onDisplayContentTag else null,
                        onTagClick = goAr::onClickContentTag,
                        modifier = Modifier.weight(1f),
                    )
                } else {
                    // The weighted spacer keeps the action buttons at the end when there are no
                    // tags.
                    Spacer(Modifier.weight(1f))
                }

                if (showActionButtons) {
                    StoryActionButtons(
                        buttons = actionButtons,
                        contentId = data.currentContentId,
                        onDisplayButton = if (isBestGalleryMode) actions::onDisplayActionButton else null,
                        onClickButton = actions::onClickActionButton,
                        modifier = Modifier.padding(end = 12.dp),
                    )
                }
            }
        }

        if (isCurrentPageMine) {
            OwnerGoodsFooter(
                state = goodsFooterState,
                likeCount = detail.likeCount,
                onClickManageGoods = actions::onClickManageGoods,
                onCloseTooltip = actions::onCloseGoodsTooltip,
                onDisplayGoodsListButton = onDisplayGoodsListButton,
                onClickDecorate = if (data.visibility.ownerEdit) goAr::onClickDecorate else null,
                onClickMore = actions::onClickMore,
            )
        } else {
            ViewerGoodsFooter(
                state = goodsFooterState,
                isLiked = detail.isLiked,
                onClickTaggedGoods = actions::onClickTaggedGoods,
                onCloseTooltip = actions::onCloseGoodsTooltip,
                onDisplayGoodsListButton = onDisplayGoodsListButton,
                onClickLike = goAr::onClickLike,
            )
        }
    }
}
