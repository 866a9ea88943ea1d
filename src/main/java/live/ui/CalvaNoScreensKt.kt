/*
 * Compose screens for a live broadcast: a one-shot countdown overlay, a broadcast screen that
 * wraps HeaderContent in a coupon bottom sheet, and a campaign screen that owns a stream
 * controller. Data comes in as parameters and leaves through callbacks. Both sheet screens keep a
 * ModalBottomSheetState in step with outside state through LaunchedEffect blocks, and they route
 * back presses to the sheet while it is shown. CalvaNoScreen creates its controller, scopes, sheet
 * state and three MutableState holders once and passes the same instances to BroadcastBottomSheet
 * and CalvaNoContent, so each sees the other's changes.
 */
@file:JvmName("CalvaNoScreensKt")

package live.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garlatec.android.R
import java.util.Date
import kotlinx.coroutines.launch
import app.live.ui.StreamController as LiveStreamController
import app.live.ui.StreamLifecycleObserver
import app.live.ui.ConnectionStatus
import app.live.ui.couponSelectionScreen as ConfigSyncDependencies
import app.livebroadcast.BroadcastSummaryState
import app.livebroadcast.CalvaNoCouponState as CouponState
import app.livebroadcast.CampaignState as LiveBroadcastUiState
import app.channel2.AnalyticsTracker
import app.coupon2.CalvaNoCoupon as LiveCoupon

/**
 * Plays the countdown animation once over a dimmed full-screen box, then calls onFinished.
 */
@Composable
fun CountdownAnimation(
    onFinished: () -> Unit,
    modifier: Modifier = Modifier
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ralnenia_live_countdown))
    // With iterations = 1, progress runs from 0 to 1 a single time. With ignoreSystemAnimatorScale
    // = false, the device's animator duration scale applies.
    val progress = animateLottieCompositionAsState(
        composition.value,
        iterations = 1,
        ignoreSystemAnimatorScale = false
    )
    // Reading progress here makes this composable recompose on each new frame value, which gives
    // the effect below a fresh key every frame.
    val animValue: Float = progress.value
    // The effect restarts per value but acts only on exactly 1.0f. Once progress rests at 1.0f the
    // key stops changing, so onFinished runs once per play.
    LaunchedEffect(animValue) {
        if (progress.value == 1.0f) {
            onFinished()
        }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The progress lambda lets Lottie read the value when it draws.
        LottieAnimation(composition.value, { progress.value }, modifier = Modifier.size(160.dp))
    }
}

/**
 * Shows HeaderContent under a coupon bottom sheet whose visibility is driven only by
 * couponState.isSheetVisible. Opening and closing the sheet are reported through onModalViewed and
 * onDismissCoupon.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LiveBroadcastScreen(
    campaignState: LiveBroadcastUiState,
    liveStartingState: Boolean,
    startRegisterState: Boolean,
    isMicPermissionGranted: Boolean,
    broadcastStartedAt: Date?,
    broadcastMode: Boolean,
    onClickStart: (Boolean) -> Unit,
    startBroadcast: (Boolean, () -> Unit) -> Unit,
    onCopyRehearsalEntryCode: () -> Unit,
    onShareRehearsalLink: () -> Unit,
    uiState: BroadcastSummaryState,
    fetchSummaryItems: () -> Unit,
    confirmEndBroadcast: (() -> Unit) -> Unit,
    toggleMute: () -> Unit,
    onSwitchCamera: () -> Unit,
    onOpenGoods: () -> Unit,
    onAddCoupon: () -> Unit,
    onStreamDisconnected: () -> Unit,
    couponState: CouponState,
    couponList: List<LiveCoupon>,
    couponViewModel: AnalyticsTracker<*>,
    onDismissCoupon: () -> Unit,
    onModalViewed: () -> Unit,
    onToggleSelect: (Long, Int) -> Unit,
    onDisplayCoupon: (Long, Int) -> Unit,
    onExpose: () -> Unit,
    onExposeCoupons: () -> Unit,
    modifier: Modifier = Modifier
) {
    // skipHalfExpanded makes show() go straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val isVisible = couponState.isSheetVisible
    // show() and hide() suspend until the animation settles, so onModalViewed fires only after the
    // sheet is open.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            sheetState.show()
            onModalViewed()
        } else {
            sheetState.hide()
        }
    }
    // If the sheet settles at Hidden while the outside state still says visible, the dismissal is
    // reported so the two agree again.
    LaunchedEffect(sheetState.currentValue) {
        if (isVisible && sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismissCoupon()
        }
    }
    // While the sheet is visible, back dismisses the coupon sheet instead of leaving the screen.
    BackHandler(enabled = isVisible, onBack = onDismissCoupon)
    // Gestures are off, so the sheet cannot be dragged and moves only through the effects above.
    ModalBottomSheetLayout(
        sheetContent = {
            ConfigSyncDependencies(
                couponState,
                couponList,
                couponViewModel,
                onToggleSelect,
                onDisplayCoupon,
                onDismissCoupon,
                onExpose,
                onExposeCoupons
            )
        },
        modifier = modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = RectangleShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        HeaderContent(
            campaignState,
            liveStartingState,
            startRegisterState,
            isMicPermissionGranted,
            broadcastStartedAt,
            broadcastMode,
            onClickStart,
            startBroadcast,
            onCopyRehearsalEntryCode,
            onShareRehearsalLink,
            uiState,
            fetchSummaryItems,
            confirmEndBroadcast,
            toggleMute,
            onSwitchCamera,
            onOpenGoods,
            onAddCoupon,
            onStreamDisconnected
        )
    }
}

/**
 * Hosts the campaign broadcast. It owns the stream controller and ties it to the lifecycle, mute,
 * camera and connection-state inputs, and it hosts a sheet that shares its state holders with the
 * main content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CalvaNoScreen(
    campaign: CalvaNoCampaign,
    isLive: Boolean,
    isMuted: Boolean,
    isAutoPlay: Boolean,
    startTime: Date?,
    isFollowing: Boolean,
    onSelect: (Boolean) -> Unit,
    onConfirm: (Boolean, () -> Unit) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    broadcastSummaryState: BroadcastSummaryState,
    onNavigate: () -> Unit,
    onDismiss: (() -> Unit) -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onToggle: () -> Unit,
    onRun: () -> Unit,
    onReport: () -> Unit,
    modifier: Modifier = Modifier
) {
    val lifecycleCoroutineScope = rememberCoroutineScope()
    // remember keeps one controller across recompositions. Its scope comes from
    // rememberCoroutineScope and is cancelled when this screen leaves composition.
    val lifecycleController = remember { LiveStreamController(lifecycleCoroutineScope) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is re-registered if the lifecycle owner changes, and it is removed on dispose
    // so the old owner does not keep a reference to the controller.
    DisposableEffect(lifecycleOwner) {
        val observer = StreamLifecycleObserver(lifecycleController)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // showSheet, couponUid and listMode are written by both the sheet and the content, so they
    // live here rather than in either child.
    val showSheet = remember { mutableStateOf(false) }
    val couponUid = remember { mutableStateOf(false) }
    val listMode = remember { mutableStateOf(BroadcastStep.MODE_SELECT) }
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Drives the rehearsal back handler below.
    val isRehearsal = campaign.liveStatus == CalvaNoStatus.REHEARSAL
    // While rehearsing, the back press is routed to the close callback
    BackHandler(enabled = isRehearsal) {
        // The close callback gets the stream's stop (StopRecordingAction).
        onDismiss {
            // If no streamer exists yet, the safe call skips the stop and only the state reset to
            // IDLE runs.
            lifecycleController.streamer?.stopStream()
            lifecycleController.setState(ConnectionStatus.IDLE)
        }
    }

    // An open sheet is hidden on back press instead of leaving the screen
    BackHandler(enabled = sheetState.isVisible) {
        // This handler is registered after the rehearsal one, so when both are enabled it gets the
        // back press first and hides the sheet. hide() suspends, so it is launched in the screen's
        // scope.
        coroutineScope.launch { sheetState.hide() }
    }

    // Keying on streamer != null re-applies the mute setting once a streamer appears, not only
    // when isMuted changes.
    LaunchedEffect(isMuted, lifecycleController.streamer != null) {
        lifecycleController.streamer?.let { if (isMuted) it.disableAudio() else it.enableAudio() }
    }

    LaunchedEffect(isAutoPlay) {
        // A new CameraFacingUpdater is built with the current flag and run each time isAutoPlay
        // changes.
        CameraFacingUpdater(lifecycleController, isAutoPlay).run()
    }

    val streamState = lifecycleController.state
    // DisconnectWatcher is rebuilt and invoked on every change of the controller's state, with
    // onReport passed in.
    LaunchedEffect(streamState) {
        DisconnectWatcher(lifecycleController, onReport)()
    }

    // Sheet drag gestures are enabled only once listMode has left BroadcastStep.MODE_SELECT.
    val isSelectMode = listMode.value != BroadcastStep.MODE_SELECT

    // The sheet content receives coroutineScope and sheetState so it can hide itself.
    ModalBottomSheetLayout(
        sheetContent = {
            BroadcastBottomSheet(
                campaign,
                onBack,
                onRetry,
                coroutineScope,
                sheetState,
                lifecycleController,
                onSelect,
                broadcastSummaryState,
                onNavigate,
                listMode,
                couponUid,
                showSheet
            )
        },
        modifier = modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetGesturesEnabled = isSelectMode,
        sheetShape = RectangleShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        // The content receives the same scope, sheet state and state holders so it can open the
        // sheet and read what the sheet changed.
        CalvaNoContent(
            isLive,
            lifecycleController,
            campaign,
            isFollowing,
            startTime,
            coroutineScope,
            sheetState,
            onSelect,
            isRehearsal,
            onDismiss,
            isMuted,
            onStop,
            onStart,
            onToggle,
            onRun,
            onConfirm,
            showSheet,
            listMode,
            couponUid
        )
    }
}
