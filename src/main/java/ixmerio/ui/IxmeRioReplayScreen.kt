/*
 * Builds the replay screen: showReplayScreen collects the view model's state flows, shows a
 * spinner while the campaign is null, and otherwise hands everything to showGoodsSheet with
 * showCoachmark layered on top. showGoodsSheet holds the local UI state: the controller toggle,
 * the sheet-peek toggle, the playback-ended flag and the mirrored player position. It also builds
 * a ReplayChildState from the player, and wires a BottomSheetScaffold whose sheet is
 * showReplayPlayer and whose body is showReplayVideo. A double tap in showReplayVideo seeks the
 * player by 10 s and stamps positionState, which restarts a fade in showGoodsSheet that
 * showSkipIndicator draws on the tapped side. A pending initial seek waits for a non-empty goods
 * list before it is applied and consumed, and a positive currentOffset expands the sheet.
 */
package ixmerio.ui

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayCampaign
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import com.garlatec.android.R
import common.compose.onSingleTap
import app.ui2.AppTypography
import app.playback.PlaybackController as VideoChildState
import app.playback.VideoPlayer
import app.ixmerio.category.IxmeRioReplayViewModel
import app.playback.VideoChildParent as VideoPlayerState
import app.playback.fadeControls as attachVideoChild
import app.playback.rememberVideoChildState
import app.playback.rememberPlaylistManager as rememberVideoPlayerState

/**
 * 다시보기 화면. 캠페인을 불러오는 동안에는 로딩 표시를, 이후에는 영상·상품 시트와 코치마크를 보여준다.
 */
@Composable
fun showReplayScreen(
    viewModel: IxmeRioReplayViewModel,
    modifier: Modifier = Modifier,
) {
    // Each flow is read here so that a change in any of them recomposes the screen; a null
    // campaign selects the loading branch below.
    val campaign by viewModel.campaignState.collectAsStateWithLifecycle()
    val timelineGoods by viewModel.timelineGoodsState.collectAsStateWithLifecycle()
    val sheetVisible by viewModel.sheetVisibleState.collectAsStateWithLifecycle()
    val seekTarget by viewModel.seekTargetState.collectAsStateWithLifecycle()
    val currentOffset by viewModel.currentOffsetState.collectAsStateWithLifecycle()
    val coachmarkVisible by viewModel.coachmarkVisibleState.collectAsStateWithLifecycle()

    Box(modifier = modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        when (val current = campaign) {
            // 로딩 표시
            null -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
            )
            else -> {
                // A null timeline becomes an empty list, which makes hasGoods false in
                // showGoodsSheet, so the sheet content is skipped and the peek height targets 0
                // dp.
                val goodsList = timelineGoods?.timelineGoodsList.orEmpty()

                showGoodsSheet(
                    campaign = current,
                    list = goodsList,
                    initialSeek = seekTarget,
                    onConsumeInitialSeek = viewModel::consumeInitialSeek,
                    currentOffset = currentOffset,
                    isOpen = sheetVisible,
                    onDisplayGoods = viewModel::onDisplayGoods,
                    onGoodsClick = viewModel::onClickGoods,
                    onGoodsIndexClick = viewModel::onClickTimeline,
                    onClickSkipForward = viewModel::onClickSkipForward,
                    onClickSkipBackward = viewModel::onClickSkipBackward,
                    onClose = viewModel::onClose,
                    modifier = Modifier.fillMaxSize(),
                )

                // ===== 코치마크 =====
                showCoachmark(
                    visible = coachmarkVisible,
                    onDismiss = viewModel::dismissCoachmark,
                )
            }
        }
    }
}

/**
 * Draws the VideoPlayer over the campaign's start and end offsets. Outside fullscreen it adds a
 * tap layer, the overlay and two skip indicators. The center button appears only when showControls
 * is true and fullscreen is false. In showGoodsSheet, showControls is the playback-ended flag, so
 * a single tap calls onShare (toggle the sheet peek) after playback ends and onBack (toggle the
 * controller flag) before that.
 */
@Composable
fun showReplayVideo(
    campaign: IxmeRioReplayCampaign,
    player: VideoChildState,
    goodsProvider: ReplayChildState,
    fullscreen: Boolean,
    muted: Boolean,
    showControls: Boolean,
    autoPlay: Boolean,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onLike: () -> Unit,
    onFollow: (Int) -> Unit,
    onItemTap: (Int) -> Unit,
    onRetry: () -> Unit,
    onCenterClick: () -> Unit,
    modifier: Modifier = Modifier,
) =
    Box(modifier = modifier.fillMaxSize()) {
        // 영상 URL과 재생 구간 오프셋
        val replayLiveUrl = campaign.replayLiveUrl
        // The offsets are passed to VideoPlayer exactly as the campaign holds them, with no unit
        // conversion here.
        val startMillis = campaign.startOffset
        val endMillis = campaign.endOffset

        VideoPlayer(
            replayLiveUrl,
            player,
            Modifier.fillMaxSize().attachVideoChild(player),
            startOffset = startMillis,
            endOffset = endMillis,
        )

        // ===== 플레이어 & 오버레이 컨트롤 =====
        if (!fullscreen) {
            // Keying pointerInput on showControls restarts the gesture coroutine whenever it
            // changes; otherwise onTap would keep testing the value captured when the block first
            // started.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(showControls) {
                        // Example: with a width of 1080 px, a double tap at x = 700 is past 540,
                        // so it seeks forward from 42,000 to 52,000 ms and calls onFollow(10). A
                        // backward tap at 5,000 ms gives -5,000, which is clamped to 0. The
                        // wall-clock stamp is a new value on every tap, so the fade effect keyed
                        // on it reruns even for repeated taps on the same side.
                        detectTapGestures(
                            onTap = { if (showControls) onShare() else onBack() },
                            onDoubleTap = { offset ->
                                // 화면 좌/우 절반에 따라 뒤로/앞으로 건너뛰기
                                val isForward = offset.x > size.width / 2f
                                goodsProvider.visibleState.value = isForward
                                goodsProvider.positionState.longValue = System.currentTimeMillis()
                                player.seekTo((player.currentPosition + if (isForward) 10_000L else -10_000L).coerceAtLeast(0L))
                                if (isForward) onFollow(10) else onItemTap(10)
                            },
                        )
                    },
            )

            // The overlay shows while muted is true; in showGoodsSheet that is the controller
            // flag, which a single tap flips before playback ends.
            AnimatedVisibility(
                visible = muted,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                IxmeRioReplayCampaignOverlay(campaign, autoPlay, onLike, onRetry)
            }

            // Each indicator receives the animated alpha only when visibleState points to its side
            // and 0 otherwise, and showSkipIndicator draws nothing at 0, so at most one side is
            // visible at a time.
            showSkipIndicator(
                if (!goodsProvider.visibleState.value) goodsProvider.alphaAnimatable.value else 0f,
                false,
                Modifier.align(Alignment.CenterStart),
            )
            showSkipIndicator(
                if (goodsProvider.visibleState.value) goodsProvider.alphaAnimatable.value else 0f,
                true,
                Modifier.align(Alignment.CenterEnd),
            )
        }

        // With ExitTransition.None the replay button disappears at once, for example when a seek
        // clears the ended flag or the sheet goes fullscreen.
        AnimatedVisibility(
            visible = showControls && !fullscreen,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = ExitTransition.None,
        ) {
            // In showGoodsSheet this click seeks the player to 0, which moves the position below
            // the duration and so clears the ended flag.
            IxmeRioReplayCenterButton(onClick = onCenterClick)
        }
    }

/**
 * Renders nothing unless visible is true. Otherwise it caps its height at 80% of the window and
 * wraps IxmeRioReplayGoodsList with two handlers, both of which collapse the sheet before or after
 * forwarding the goods to the caller's callbacks.
 */
@Composable
fun showReplayPlayer(
    visible: Boolean,
    onClose: () -> List<IxmeRioReplayGoods>,
    onDismissCoachmark: () -> Long,
    offsetMillis: Long,
    goodsProvider: ReplayChildState,
    player: VideoChildState,
    session: BottomSheetScaffoldState,
    scope: CoroutineScope,
    progress: LazyListState,
    onSeek: (IxmeRioReplayGoods, Int) -> Unit,
    onPlay: (IxmeRioReplayGoods, Boolean) -> Unit,
    onPause: (IxmeRioReplayGoods, Boolean) -> Unit,
) {
    // showGoodsSheet passes hasGoods here, so an empty goods list leaves the sheet content empty.
    if (!visible) return

    // 시트 높이는 화면 높이의 80%까지
    val maxHeight = with(LocalDensity.current) {
        // containerSize is in pixels and toDp divides by the density. Example: 2400 px at density
        // 3 is 800 dp, which gives a 640 dp cap.
        LocalWindowInfo.current.containerSize.height.toDp()
    } * 0.8f

    Box(modifier = Modifier.heightIn(max = maxHeight)) {
        // The index is looked up with indexOf on the list that onClose returns, so the first match
        // wins for duplicate goods and a missing item yields -1. collapse is a suspend call, so it
        // runs in the scope.
        val onTimelineClick: (IxmeRioReplayGoods) -> Unit = { goods ->
            onSeek(goods, onClose().indexOf(goods))
            scope.launch { session.bottomSheetState.collapse() }
        }
        // Collapses the sheet and forwards the goods with its fromSheet flag to onPause, which
        // showGoodsSheet maps to the view model's onClickGoods.
        val onGoodsClick: (IxmeRioReplayGoods, Boolean) -> Unit = { goods, fromSheet ->
            scope.launch { session.bottomSheetState.collapse() }
            onPause(goods, fromSheet)
        }

        // The arguments are positional: the list supplier, the position supplier (the start offset
        // plus the player position in showGoodsSheet), the two local handlers, onPlay, three nulls
        // and the list state.
        IxmeRioReplayGoodsList(
            onClose,
            onDismissCoachmark,
            onTimelineClick,
            onPlay,
            onGoodsClick,
            null,
            null,
            null,
            progress,
        )
    }
}

// ===== 더블탭 스킵 indicator =====
@Composable
fun showSkipIndicator(
    offsetSeconds: Float,
    visible: Boolean,
    modifier: Modifier,
) {
    // Callers pass the fading alpha here, so the indicator stops drawing once the fade reaches 0
    // and never draws for the inactive side.
    if (offsetSeconds <= 0f) return
    // The dimming follows the same value: at 1 the black is at 0.3 alpha, and at 0.5 it is at
    // 0.15.
    val dimColor = Color.Black.copy(alpha = 0.3f * offsetSeconds)
    val brush =
        if (visible) {
            // The forward (right-hand) half darkens toward the right edge; the backward half
            // mirrors this and darkens toward the left edge.
            Brush.horizontalGradient(listOf(Color.Transparent, dimColor))
        } else {
            Brush.horizontalGradient(listOf(dimColor, Color.Transparent))
        }
    // The icon sits at the outer edge of whichever half is drawn.
    val alignment = if (visible) Alignment.CenterEnd else Alignment.CenterStart
    Box(
        modifier =
        modifier
            .fillMaxHeight()
            .fillMaxWidth(0.5f)
            .background(brush),
        contentAlignment = alignment,
    ) {
        val iconRes =
            when {
                visible -> R.drawable.icon_time_skip_forward
                else -> R.drawable.icon_time_skip_back
            }
        // The content description is chosen by the same flag as the icon, so the spoken label
        // always matches the drawn direction.
        val icon =
            when {
                visible -> "10초 앞으로"
                else -> "10초 뒤로"
            }

        // The tint alpha uses the same value as the gradient, so the icon and the shading fade out
        // together.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = icon,
            modifier = Modifier.padding(horizontal = 20.dp).size(52.dp),
            tint = Color.White.copy(alpha = offsetSeconds),
        )
    }
}

// ===== GoodsSheet =====
@Composable
fun showGoodsSheet(
    campaign: IxmeRioReplayCampaign,
    list: List<IxmeRioReplayGoods>,
    initialSeek: IxmeRioReplayViewModel.InitialSeek?,
    onConsumeInitialSeek: () -> Unit,
    currentOffset: Int,
    isOpen: Boolean,
    onDisplayGoods: (IxmeRioReplayGoods, Boolean) -> Unit,
    onGoodsClick: (IxmeRioReplayGoods, Boolean) -> Unit,
    onGoodsIndexClick: (IxmeRioReplayGoods, Int) -> Unit,
    onClickSkipForward: (Int) -> Unit,
    onClickSkipBackward: (Int) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    videoPlayerState: VideoPlayerState = rememberVideoPlayerState(),
    listState: LazyListState = rememberLazyListState(),
) {
    // Starts as true; it drives both the muted argument of the video child state and the overlay
    // in showReplayVideo, and a single tap before the end of playback flips it.
    val isControllerVisible = remember { mutableStateOf(true) }
    // A tap after playback ends flips this, the overlay's onLike sets it to true, and a positive
    // currentOffset also sets it to true.
    var isSheetPeekVisible by remember { mutableStateOf(true) }
    // Only the position collector below writes this flag, and it is passed on as showControls.
    val isPlaybackEnded = remember { mutableStateOf(false) }
    // Mirrors the player's currentPosition so that the derived absolute position below can observe
    // it.
    val playbackPositionMillis = remember { mutableLongStateOf(0L) }

    val hasGoods = remember(list) { list.isNotEmpty() }
    // muted is read from the controller flag on every recomposition, so toggling that flag changes
    // the argument passed here.
    val videoChildState = videoPlayerState.rememberVideoChildState(muted = isControllerVisible.value, resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

    // 캠페인 시작 오프셋(초)을 밀리초로 변환
    val startOffsetMillis = remember(campaign) { (campaign.startOffset?.toLong() ?: 0L) * 1000L }
    // The campaign-relative position is the start offset plus the player position. Example: a
    // start of 120 s gives 120,000 ms, and at a player position of 15,000 the value is 135,000.
    // The sheet reads it through onDismissCoachmark.
    val currentPositionMillis = remember {
        derivedStateOf { startOffsetMillis + playbackPositionMillis.longValue }
    }

    // The skip state is rebuilt whenever the video child state instance changes, so its stamp and
    // animation always belong to the current player.
    val skipState = remember(videoChildState) { ReplayChildState(videoChildState) }
    // Each new stamp relaunches this effect, which cancels any running fade, snaps the alpha to 1
    // and animates it back to 0; the > 0 guard skips stamps that are not positive.
    LaunchedEffect(skipState.positionState.longValue) {
        if (skipState.positionState.longValue > 0L) {
            skipState.alphaAnimatable.snapTo(1f)
            skipState.alphaAnimatable.animateTo(0f)
        }
    }

    // Keying on both values lets a seek that arrives before the goods are loaded wait until the
    // list fills. The absolute target is made player-relative: 150,000 ms with a 120,000 ms start
    // seeks to 30,000. onConsumeInitialSeek runs only after the seek.
    LaunchedEffect(initialSeek, list) {
        if (initialSeek != null && list.isNotEmpty()) {
            videoChildState.seekTo(initialSeek.positionMillis - startOffsetMillis)
            onConsumeInitialSeek()
        }
    }

    // Runs once for the lifetime of this composable. Playback counts as ended only when the
    // duration is positive and the position has reached it, so a zero or unknown duration never
    // reads as ended at position 0.
    LaunchedEffect(Unit) {
        snapshotFlow { videoChildState.currentPosition }.collect { position ->
            playbackPositionMillis.longValue = position
            isPlaybackEnded.value = videoChildState.duration > 0 && position >= videoChildState.duration
        }
    }

    // The target is 180 dp only when the peek toggle is on, goods exist and isOpen is false; in
    // every other case it animates toward 0 dp.
    val sheetPeek = animateDpAsState(
        targetValue = if (isSheetPeekVisible && hasGoods && !isOpen) 180.dp else 0.dp,
        label = "sheetPeek",
    )
    // While the sheet is collapsed and the toggle is off, this returns 0 dp at once instead of
    // following the animated value down.
    val peekHeight = remember {
        derivedStateOf {
            if (scaffoldState.bottomSheetState.isExpanded || isSheetPeekVisible) sheetPeek.value else 0.dp
        }
    }

    // Turning the peek off collapses the sheet; the initial true value does nothing.
    LaunchedEffect(isSheetPeekVisible) {
        if (!isSheetPeekVisible) scaffoldState.bottomSheetState.collapse()
    }

    // Only a positive offset opens the sheet. Because the effect is keyed on the value, the same
    // offset arriving twice in a row does not expand the sheet again.
    LaunchedEffect(currentOffset) {
        if (currentOffset > 0) {
            isSheetPeekVisible = true
            scaffoldState.bottomSheetState.expand()
        }
    }

    // Each time the sheet becomes collapsed, the goods list scrolls back to its first item, so
    // reopening the sheet starts from the top.
    LaunchedEffect(scaffoldState.bottomSheetState) {
        snapshotFlow { scaffoldState.bottomSheetState.isCollapsed }.collect { collapsed ->
            if (collapsed) listState.scrollToItem(0)
        }
    }

    // 시트가 펼쳐져 있으면 뒤로가기로 시트를 접는다
    BackHandler(enabled = scaffoldState.bottomSheetState.isExpanded) {
        // The handler is enabled only while the sheet is expanded; at other times the back press
        // passes to other handlers.
        scope.launch { scaffoldState.bottomSheetState.collapse() }
    }

    // The sheet and the scaffold backgrounds are transparent, so the video stays visible behind
    // the peeking sheet.
    BottomSheetScaffold(
        sheetContent = {
            showReplayPlayer(
                visible = hasGoods,
                onClose = { list },
                onDismissCoachmark = { currentPositionMillis.value },
                offsetMillis = startOffsetMillis,
                goodsProvider = skipState,
                player = videoChildState,
                session = scaffoldState,
                scope = scope,
                progress = listState,
                onSeek = onGoodsIndexClick,
                onPlay = onDisplayGoods,
                onPause = onGoodsClick,
            )
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetPeekHeight = peekHeight.value,
        backgroundColor = Color.Transparent,
    ) {
        // fullscreen is the view model's sheet flag; when it is true, the tap layer, the overlay,
        // the skip indicators and the center button are all hidden.
        showReplayVideo(
            campaign = campaign,
            player = videoChildState,
            goodsProvider = skipState,
            fullscreen = isOpen,
            muted = isControllerVisible.value,
            showControls = isPlaybackEnded.value,
            autoPlay = isSheetPeekVisible,
            onBack = { isControllerVisible.value = !isControllerVisible.value },
            onShare = { isSheetPeekVisible = !isSheetPeekVisible },
            onLike = { isSheetPeekVisible = true },
            onFollow = onClickSkipForward,
            onItemTap = onClickSkipBackward,
            onRetry = onClose,
            onCenterClick = { videoChildState.seekTo(0L) },
        )
    }
}

/**
 * Shows a dimmed guide to the double-tap and single-tap gestures, which closes on any tap or after
 * 3000 ms.
 */
@Composable
fun showCoachmark(
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    // 표시되면 3초 뒤 자동으로 닫힘
    LaunchedEffect(visible) {
        // The effect is keyed on visible: if visible turns false before 3000 ms, the delay is
        // cancelled and onDismiss does not run from here, and showing the guide again restarts the
        // timer.
        if (visible) {
            delay(3000)
            onDismiss()
        }
    }

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The dimmed layer covers the whole screen, and a single tap anywhere on it calls
        // onDismiss.
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
                .onSingleTap(true) { onDismiss() },
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The two equal-weight halves match the left and right double-tap zones of the
                // video.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(146.dp)
                        .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(16.dp))
                        .padding(vertical = 17.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(7.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.icon_time_skip_back),
                            contentDescription = null,
                            modifier = Modifier.size(44.dp),
                            tint = Color.White,
                        )
                        Text(
                            "왼쪽 2번 탭하면\n10초 되감기",
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = AppTypography.coachmark,
                        )
                    }

                    // 좌/우 안내 사이 구분선
                    Canvas(modifier = Modifier.width(1.dp).fillMaxHeight()) {
                        // The line is drawn at x = 0 with a stroke as wide as the 1 dp canvas.
                        drawLine(
                            color = Color.White,
                            start = Offset(0f, 0f),
                            end = Offset(0f, size.height),
                            strokeWidth = size.width,
                        )
                    }

                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(7.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.icon_time_skip_forward),
                            contentDescription = null,
                            modifier = Modifier.size(44.dp),
                            tint = Color.White,
                        )
                        Text(
                            "오른쪽 2번 탭하면\n10초 빨리감기",
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = AppTypography.coachmark,
                        )
                    }
                }

                // This card describes the single tap, which toggles the controller flag in
                // showReplayVideo.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(146.dp)
                        .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(16.dp))
                        .padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icon_coachmark_touch),
                        contentDescription = null,
                        modifier = Modifier.size(44.dp),
                        tint = Color.White,
                    )
                    Spacer(modifier = Modifier.height(7.dp))
                    Text(
                        "화면을 터치하면  영상만 볼 수 있어요",
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = AppTypography.coachmark,
                    )
                }
            }
        }
    }
}
