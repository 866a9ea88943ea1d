/*
 * Drives the live broadcast screen: it asks for camera and microphone permission, loads the
 * campaign, and exposes its state as read-only StateFlows over mutable flows that the extension
 * coroutines and action classes also write. Start and stop requests branch on the campaign's
 * liveStatus. A LIVE campaign is ended through endBroadcast, a REHEARSAL one through
 * BroadcastStopAction and endRehearsal, and one not yet on air is started through StartLiveLambda.
 * Effects go out as events via emit, and each button also sends an analytics event keyed by
 * campaignSno.
 */
package app.livebroadcast

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import app.calvano.data.CalvaNoGoodsService
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import device.ConnectionState
import screen.ScreenContext
import screen.ScreenViewModel
import story.repository.StoryRepository

class LiveBroadcastViewModel(
    screenContext: ScreenContext,
    savedStateHandle: SavedStateHandle,
    private val networkProvider: ConnectionState,
    val calvaNoRepository: CalvaNoGoodsService,
    val broadcastRepository: StoryRepository
) : ScreenViewModel(screenContext) {
    /**
     * Read once from the saved state under "campaign_sno"; a missing value throws here, so the
     * view model cannot be built without it.
     */
    val campaignSno: Long =
        savedStateHandle["campaign_sno"] ?: throw IllegalArgumentException("campaign_sno is required")
    /**
     * Starts as LoadingState and becomes ReadyState through applyCampaign; the readers below use
     * the campaign only when it is ReadyState and otherwise fall back to null, NEW, doing nothing
     * or closing the screen.
     */
    val campaignState = MutableStateFlow<CampaignState>(CampaignState.LoadingState)
    val campaignStateFlow = campaignState.asStateFlow()
    private val loadingState = MutableStateFlow<Boolean>(false)
    val loadingStateFlow = loadingState.asStateFlow()
    private val registeringState = MutableStateFlow(false)
    val registeringStateFlow = registeringState.asStateFlow()
    private val permissionGrantedState = MutableStateFlow(true)
    val permissionGrantedStateFlow = permissionGrantedState.asStateFlow()
    /**
     * Holds the summary sheet's two values; fetchBroadcastSummaryItems resets both to null before
     * reloading.
     */
    val uiState = MutableStateFlow(BroadcastSummaryState(null, null))
    val uiStateFlow = uiState.asStateFlow()
    val rehearsalState = MutableStateFlow<Boolean>(false)
    val rehearsalStateFlow = rehearsalState.asStateFlow()
    /**
     * Start time of the current air time: set by applyCampaign, cleared by endRehearsal, and read
     * by logEndBroadcast for the duration.
     */
    val liveStartedAtState = MutableStateFlow<Date?>(null)
    val liveStartedAtStateFlow = liveStartedAtState.asStateFlow()

    init {
        screenContext.launch {
            // runEffect suspends until the permission dialog returns, so nothing is loaded before
            // the user answers.
            val granted = screenContext.runEffect(
                NavigationEvent.PermissionRequest2(
                    title = "라이브 방송을 위해 카메라와 마이크 권한이 필요합니다",
                    description = "카메라와 마이크 접근 권한을 승인하셔야 방송을 시작할 수 있어요",
                    permissions = arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            )
            // If denied, a ResultEvent closes the screen and no campaign load is started.
            if (!granted) {
                emit(ResultEvent(null))
                return@launch
            }
            loadingState.value = true
            screenContext.launch {
                CampaignLoader(this@LiveBroadcastViewModel).load()
            }
        }
    }

    fun logStartBroadcast(type: String, isRehearsal: Boolean) {
        val currentState = campaignState.value
        // The key is logged only once the campaign is loaded; before that CAMPAIGN_KEY goes out as
        // null.
        val readyState = when(currentState) {
            is CampaignState.ReadyState -> currentState.campaign
            else -> null
        }
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.COMPLETE_START_BROADCAST,
            params = mapOf(
                AnalyticsKey.CAMPAIGN_SNO to campaignSno.toString(),
                AnalyticsKey.CAMPAIGN_KEY to readyState?.campaignKey,
                AnalyticsKey.TYPE to type,
                AnalyticsKey.MODE to if(isRehearsal) "REHEARSAL" else "LIVE"
            )
        )
    }

    internal fun applyCampaign(campaign: CalvaNoCampaign) {
        val currentDate = liveStartedAtState

        // An ENDED campaign leaves campaignState unchanged and closes the screen after a toast;
        // any other status makes the state ready.
        when (campaign.liveStatus) {
            CalvaNoStatus.ENDED -> {
                emit(
                    UiEvent.ToastEffect(
                        text = "이미 종료된 방송입니다"
                    )
                )
                emit(ResultEvent(null))
            }

            else -> {
                campaignState.value = CampaignState.ReadyState(campaign = campaign)

                // The start time prefers the server's liveStartedAt, then a time already held,
                // then now; e.g. a reload without liveStartedAt keeps the earlier local start, so
                // the logged duration does not restart.
                if(campaign.liveStatus.isLiveOrRehearsal()) {
                    currentDate.value = campaign.liveStartedAt ?: currentDate.value ?: Date()
                }
            }
        }
    }

    /**
     * onConfirm runs only on a positive result; cancelling does nothing.
     */
    fun showConfirmDialog(message: String, description: String, actionText: String, onConfirm: () -> Unit) {
        emit(
            DialogEvent.AlertDialogEvent(
                title = message,
                message = description,
                positiveText = actionText,
                onResult = { if (it) onConfirm() },
                negativeText = "취소",
            )
        )
    }

    fun confirmStopStream(onStopStream: () -> Unit) {
        val readyState = campaignState.value as? CampaignState.ReadyState
        // LIVE and REHEARSAL ask for confirmation; anything else, including a campaign still
        // loading, closes the screen at once.
        when(readyState?.campaign?.liveStatus) {
            CalvaNoStatus.LIVE -> {
                showConfirmDialog(
                    message = "지금 방송을 끝낼까요?",
                    description = "종료하면 방송 결과를 바로 확인할 수 있어요",
                    actionText = "방송 종료",
                    onConfirm = {
                        logClickEndBroadcast(false)
                        screenContext.launch {
                            // The click is logged at confirmation, then the server call runs in a
                            // coroutine; endBroadcast closes the screen on success and on a
                            // ResponseException.
                            endBroadcast()
                        }
                    }
                )
            }
            CalvaNoStatus.REHEARSAL -> {
                // Confirming hands over to BroadcastStopAction, which calls onStopStream before
                // changing the status and ending the rehearsal.
                showConfirmDialog(
                    message = "리허설을 종료할까요?",
                    description = "종료하면 방송 준비 화면으로 돌아가요",
                    actionText = "리허설 종료",
                    onConfirm = BroadcastStopAction(this, onStopStream)
                )
            }
            else -> {
                emit(ResultEvent(null))
            }
        }
    }

    /**
     * RESUME for a campaign already LIVE or in REHEARSAL, NEW for any other status and for a
     * campaign not loaded yet; the result becomes TYPE in the start events.
     */
    fun getBroadcastMode(): String {
        return (campaignState.value as? CampaignState.ReadyState)?.campaign?.liveStatus?.let { liveStatus ->
            if(liveStatus.isLiveOrRehearsal()) {
                "RESUME"
            } else {
                "NEW"
            }
        }
            ?: "NEW"
    }

    fun logClickEndBroadcast(isRehearsal: Boolean) {
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_END_BROADCAST,
            params = mapOf(
                AnalyticsKey.CAMPAIGN_SNO to campaignSno.toString(),
                AnalyticsKey.MODE to if(isRehearsal) "REHEARSAL" else "LIVE",
            )
        )
    }

    /** System back (the activity's BackPressedEvent): the same confirmation as the close button. */
    fun dispatch(event: livebroadcast.BackPressedEvent) {
        // Back press passes an empty onStopStream callback into the same confirmation flow.
        confirmStopStream {}
    }

    /** The start button (ClickStartBroadcast): TYPE is the broadcast mode, MODE rehearsal or live. */
    fun logClickStartBroadcast(isRehearsal: Boolean) {
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_START_BROADCAST,
            params = mapOf(
                AnalyticsKey.CAMPAIGN_SNO.of(campaignSno.toString()),
                AnalyticsKey.TYPE.of(getBroadcastMode()),
                AnalyticsKey.MODE.of(if (isRehearsal) "REHEARSAL" else "LIVE")
            )
        )
    }

    /**
     * After the countdown (StartBroadcastAction): with no connection only an alert is shown; a
     * campaign already on air streams at once; any other asks the server to start it first.
     */
    fun startBroadcast(isRehearsal: Boolean, onStarted: () -> Unit) {
        // Checked first, so offline nothing is logged and no server call is made.
        if (!networkProvider.isConnected()) {
            emit(
                DialogEvent.AlertDialogEvent(
                    title = "네트워크 연결 안됨",
                    message = "방송을 시작하려면 네트워크 연결이 필요해요.\nWi-Fi 또는 모바일 데이터를 확인해 주세요.",
                    positiveText = "확인",
                )
            )
            return
        }
        // The mode is read before any state change, so TYPE reflects the status at the tap.
        val mode = getBroadcastMode()
        val state = campaignState.value
        // A campaign already LIVE or in REHEARSAL is resumed without a server start: only the
        // start event is logged before onStarted.
        if (state is CampaignState.ReadyState && state.campaign.liveStatus.isLiveOrRehearsal()) {
            logStartBroadcast(mode, isRehearsal)
            onStarted()
        } else {
            // Set before StartLiveLambda runs with the same isRehearsal, mode and onStarted.
            rehearsalState.value = true
            screenContext.launch { StartLiveLambda(this@LiveBroadcastViewModel, isRehearsal, mode, onStarted)() }
        }
    }

    /** Copies the rehearsal's entry code (CopyRehearsalEntryCodeAction); nothing without a rehearsal. */
    fun copyRehearsalEntryCode() {
        val rehearsal = (campaignState.value as? CampaignState.ReadyState)?.campaign?.rehearsal ?: return
        emit(app.navigation.CopyText.CopyTextMessage("리허설 입장 코드", rehearsal.entryCode))
    }

    /** Shares the rehearsal's link (CopyRehearsalLinkAction); nothing without a rehearsal. */
    fun shareRehearsalLink() {
        val rehearsal = (campaignState.value as? CampaignState.ReadyState)?.campaign?.rehearsal ?: return
        emit(app.navigation.NavigationRequest.shareText(rehearsal.link))
    }

    /** The summary sheet (ClearDialogAction): cleared, then the goods and coupons loaded again. */
    fun fetchBroadcastSummaryItems() {
        // Clearing first drops the previous values before CartProductLoader is launched.
        uiState.value = BroadcastSummaryState(null, null)
        screenContext.launch { CartProductLoader(this@LiveBroadcastViewModel).load() }
    }

    /**
     * Same dialog flow as confirmStopStream, under a second name.
     */
    fun confirmEndBroadcast(onStopStream: () -> Unit) = confirmStopStream(onStopStream)

    /** The microphone (ToggleMicMuteAction): registeringState holds whether it is muted. */
    fun toggleMute() {
        // The event follows the previous value: CLICK_UNMUTE_MIC_ICON when it was muted,
        // CLICK_MUTE_MIC_ICON otherwise.
        val wasMuted = registeringState.value
        registeringState.value = !wasMuted
        screenContext.tracker.trackEvent(
            if (wasMuted) AnalyticsEvent.CLICK_UNMUTE_MIC_ICON else AnalyticsEvent.CLICK_MUTE_MIC_ICON,
            params = mapOf(AnalyticsKey.CAMPAIGN_SNO.of(campaignSno.toString()))
        )
    }

    /** The camera (ToggleCameraAction): permissionGrantedState holds whether the front camera is used. */
    fun switchCamera() {
        permissionGrantedState.value = !permissionGrantedState.value
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_CAMERA_SWITCH,
            params = mapOf(AnalyticsKey.CAMPAIGN_SNO.of(campaignSno.toString()))
        )
    }

    /** The goods sheet (AddGoodsClickAction, GoodsSheetFragment); its result updates the count. */
    fun openGoodsBottomSheet() {
        // campaign is null until loaded, so CAMPAIGN_NAME and PROFILE_SNO may be passed as null to
        // both tracking and the sheet.
        val campaign = (campaignState.value as? CampaignState.ReadyState)?.campaign
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_ADD_GOODS_ICON,
            params = mapOf(
                AnalyticsKey.CAMPAIGN_SNO.of(campaignSno.toString()),
                AnalyticsKey.CAMPAIGN_NAME.of(campaign?.title)
            )
        )
        emit(
            DialogEvent.ComponentActionSkinInfo(
                action.ActionStyle.Primary,
                mapOf("CAMPAIGN_SNO" to campaignSno, "CAMPAIGN_NAME" to campaign?.title, "PROFILE_SNO" to campaign?.profileSno),
                RegisteredCountUpdater(this),
            )
        )
    }

    /** The stream dropped (ShowConnectionError). */
    fun onStreamDisconnected() {
        emit(UiEvent.ToastEffect(text = "방송 연결이 끊어졌어요. 다시 시도해 주세요."))
    }

    internal fun logEndBroadcast(isRehearsal: Boolean) {
        // Whole seconds since liveStartedAtState, e.g. a start 95,400 ms ago gives 95; null when
        // no start time is held, so callers log before clearing it, as endRehearsal does.
        val broadcastDurationSec = liveStartedAtState.value?.let { startedAt ->
            val elapsedMillis = Date().time - startedAt.time
            elapsedMillis / 1000
        }
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.COMPLETE_END_BROADCAST,
            params = mapOf(
                AnalyticsKey.CAMPAIGN_SNO to campaignSno.toString(),
                AnalyticsKey.BROADCAST_DURATION to broadcastDurationSec,
                AnalyticsKey.MODE to if(isRehearsal) "REHEARSAL" else "LIVE",
            )
        )
    }
}
