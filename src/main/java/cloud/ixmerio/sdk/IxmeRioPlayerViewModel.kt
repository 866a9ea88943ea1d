/*
 * Acts as the presenter between the campaign web page, the native video player and the host
 * activity. The web view calls the IxmeRioAppInterfaceListener overrides, and this class turns
 * them into listener calls that build, prepare, play, pause or release the player and that set
 * orientation, bars and chat input. Player feedback (state, time, playing flag, errors) comes back
 * through onPlaybackStateChanged, onIsPlayingChanged and videoTimeUpdated and is passed on to the
 * web view. setConfiguration should run before setLiveStreamUrl, since it fills the replay flag
 * and buffer settings that player initialization reads. A private-live block set from campaign
 * metadata, and lifted by the ON_ENTERED_PRIVATE_CAMPAIGN command, gates the play paths, while
 * call, headset and Bluetooth events funnel into gainAudioFocus and lossAudioFocus.
 */
package cloud.ixmerio.sdk

import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.getRotation
import cloud.ixmerio.sdk.common.utils.IxmeRioBaseViewModel
import cloud.ixmerio.sdk.common.utils.IxmeRioNetworkChecker
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.extension.calculatePreviewDimensions
import cloud.ixmerio.sdk.network.IxmeRioEvent
import cloud.ixmerio.sdk.network.IxmeRioPlayerService
import cloud.ixmerio.sdk.network.request.IxmeRioPlayerCampaignEventTraceInfo
import cloud.ixmerio.sdk.network.request.IxmeRioPlayerEventTraceRequest
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerLiveResponse
import cloud.ixmerio.sdk.ui.IxmeRioPlayerWebView
import cloud.ixmerio.sdk.utils.IxmeRioSoundManager

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import androidx.activity.ComponentActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Takes its lifecycle from the activity through the base class, whose viewModelScope runs the
 * metadata load, the close-ignore timer and the delayed audio loss after a call.
 */
internal class IxmeRioPlayerViewModel(
    private val activity: ComponentActivity,
    private val listener: IxmeRioPlayerViewModelListener,
    private val webView: IxmeRioPlayerWebView,
    private val playerService: IxmeRioPlayerService
) : IxmeRioBaseViewModel(activity.lifecycle), IxmeRioAppInterfaceListener {
    /**
     * Resolved once, on the first vibration; the safe cast yields null when the service is not a
     * Vibrator, and vibrateTask then does nothing.
     */
    private val vibratorService : Vibrator? by lazy {
        val vibratorManager = activity.getSystemService(Context.VIBRATOR_SERVICE)
        (vibratorManager as? Vibrator)
    }
    /**
     * Null before the web sends any URL, and set to an empty string when a set URL is cleared, so
     * both null and empty mean "no stream" to playWithPrepare.
     */
    private var _liveStreamUrl: String? = null
    val liveStreamUrl get() = _liveStreamUrl
    /**
     * Three-state: null until setConfiguration reads isReplay. playWithPrepare and onStart branch
     * on all three values, while isReplayMode() folds null into false.
     */
    private var _isReplayMode: Boolean? = null
    val isReplayMode get() = _isReplayMode

    /**
     * Set to true by videoInitialized; this class never clears it.
     */
    var isVideoInitialized = false

    /**
     * Width part of the last parseable aspect ratio; together with videoDenominator it drives
     * isLandscapeVideo and preview sizing.
     */
    internal var videoNumerator: Int? = null
        private set
    internal var videoDenominator: Int? = null
        private set
    /**
     * Mirror of the player state, updated only in onPlaybackStateChanged. It is used to skip
     * reloads while ready or buffering and to rewind a stream that has ended.
     */
    private var playerState = IxmeRioExoPlayer.State.STATE_IDLE
    private var _handleAudioFocus: Boolean = false
    val handleAudioFocus get() = _handleAudioFocus
    /**
     * Set when a call ends, so the next onStart can ask isAutoResumeVideoOnCallEnded whether to
     * resume; onStart clears it.
     */
    private var callStateIdle: Boolean = false
    /**
     * URL held while PiP is being entered for a navigation. onPIPModeChanged or
     * onPipTransitionFailed consumes it and clears it, so it opens once.
     */
    private var pendingNavigationUrl: String? = null
    /**
     * While this job is active, close() from the web is ignored. A web back-button click starts
     * it, and it lasts CLOSE_IGNORE_DURATION_MS.
     */
    private var ignoreCloseJob: Job? = null
    /**
     * Last status string from onCampaignStatusChanged; empty until the web reports one.
     */
    var campaignStatus: String = ""
        private set
    private val ixmeRioSound = IxmeRioSoundManager(activity)
    private val _campaignMetaDataLiveData = MutableLiveData<IxmeRioPlayerLiveResponse>()
    /**
     * Read from sdkClientSettings. Player initialization gets it only ANDed with replay mode, so a
     * live campaign gets false even when it is true.
     */
    private var _isReplayCached = false
    val isReplayCached get() = _isReplayCached
    /**
     * Replay position in seconds. Seeks and replay time updates change it, and it is reset to 0 by
     * a new configuration or when a replay ends. playWithPrepare seeks back to it after
     * re-preparing.
     */
    private var currentPlaySec = 0f
    private var _isInitConfiguration = false
    val isInitConfiguration get() = _isInitConfiguration
    /**
     * True after a pause from the web or after a replay ends. onStart keeps a replay paused while
     * it is set, and playVideoByWeb clears it.
     */
    private var isReplaySelfPause = false

    /**
     * Preview data stored by savePreviewOptions and republished, resized to the video ratio,
     * whenever an aspect ratio is parsed.
     */
    private var savedPreviewOption: IxmeRioPreviewData? = null
    /**
     * Defaults for the adaptive-quality and buffer settings handed to initializePlayer.
     * setConfiguration overwrites each from sdkClientSettings and falls back to these same numbers
     * when a key is missing.
     */
    private var _minDurationForQualityIncreaseMs = 2000
    val minDurationForQualityIncreaseMs get() = _minDurationForQualityIncreaseMs
    private var _maxDurationForQualityDecreaseMs = 25000
    val maxDurationForQualityDecreaseMs get() = _maxDurationForQualityDecreaseMs
    private var _minDurationToRetainAfterDiscardMs = 12000
    val minDurationToRetainAfterDiscardMs get() = _minDurationToRetainAfterDiscardMs
    private var _bandwidthFraction = 0.55f
    val bandwidthFraction get() = _bandwidthFraction
    private var _bufferedFractionToLiveEdgeForQualityIncrease = 0.375f
    val bufferedFractionToLiveEdgeForQualityIncrease get() = _bufferedFractionToLiveEdgeForQualityIncrease
    private var _minBufferMs = 2000
    val minBufferMs get() = _minBufferMs
    private var _maxBufferMs = 6000
    val maxBufferMs get() = _maxBufferMs
    private var _bufferForPlaybackMs = 2000
    val bufferForPlaybackMs get() = _bufferForPlaybackMs
    private var _bufferForPlaybackAfterRebufferMs = 1000
    val bufferForPlaybackAfterRebufferMs get() = _bufferForPlaybackAfterRebufferMs


    /**
     * Picture-in-Picture (PiP)
     * */

    val pipAspectRatio : String get() = "${pipNumerator}:${pipDenominator}"
    /**
     * Float form of the PiP ratio; with the 9 and 16 defaults it is 0.5625.
     */
    val ratio: Float get() = pipNumerator.toFloat() / pipDenominator
    /**
     * Holds the campaign id, edge type and activity type that sendEventTrace attaches to each
     * trace request.
     */
    var campaignConfig = IxmeRioPlayerCampaignEvent()

    /**
     * Changed only by the web through setSwipeDown.
     */
    private var swipeDownEnabled = true

    val isSwipeDown : Boolean get() = swipeDownEnabled

    /**
     * Last PiP flag seen by onPIPModeChanged, reported with each player lifecycle change.
     */
    private var isPipMode = false
    /**
     * Replaced by setRatio; pipAspectRatio formats the pair as "numerator:denominator", which is
     * "9:16" by default.
     */
    private var pipNumerator = 9
    private var pipDenominator = 16
    /**
     * Set when the web reports entry into a private campaign; cleared by videoInitialized and
     * destroy.
     */
    private var enteredPrivateCampaign = false
    /**
     * Set from campaign metadata when the live is private and has not been entered yet.
     */
    private var privateLivePlaybackBlocked = false
    /**
     * Blocks playback only while the campaign is private and not entered, so entering lifts the
     * block even if the metadata flag is still set.
     */
    val isPrivateLivePlaybackBlocked get() = privateLivePlaybackBlocked && !enteredPrivateCampaign
    /**
     * Forwards each lifecycle event of the observed owner to the web page.
     */
    private val observer = LifecycleEventObserver { _, event ->
        webView.sendLifecycleState(event)
    }

    /**
     * Removing before adding keeps repeated calls from registering the observer twice, so the web
     * sees each event once.
     */
    fun setLifecycleObserver(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(observer)
        owner.lifecycle.addObserver(observer)
    }
    @Keep
    data class CustomActionData(
        val id : String?,
        val type : String?,
        val payload: Map<String,Any>?
    )

    /**
     * Configures campaign and player settings from JSON payload
     */
    override fun setConfiguration(payload: String) {
        /**
         * Marked before parsing, so isInitConfiguration becomes true even if the payload later
         * fails. The replay position restarts at 0 for the new campaign.
         */
        _isInitConfiguration = true
        currentPlaySec =0f
        try{
            // Listener-side state is cleared before any new value is applied.
            listener.resetInternalProperty()
            val configJson = JSONObject(payload)
            // A payload that does not match the model gives null, and every field read below then
            // falls back to null instead of aborting. Text that is not JSON at all is caught by
            // the outer catch.
            val internalConfig = try {
                parse<IxmeRioPlayerCampaignInternal>(configJson.toString())
            } catch (error: Exception) {
                null
            }
            val unityChatInputPlaceholderText = internalConfig?.chatInputPlaceholderText
            val unityChatSendText = internalConfig?.chatInputSendText
            val unityChatInputMaxLength = internalConfig?.chatInputMaxLength
            val usCampaignInfo = internalConfig?.campaignInfo
            // A missing isReplay leaves replay mode undetermined (null).
            _isReplayMode = internalConfig?.isReplay
            val videoAspectRatio = internalConfig?.videoAspectRatio
            // A ratio such as "16:9" gives 16 over 9, so landscape mode; "9:16" or "1:1" takes the
            // portrait branch. Without a ratio the screen is fixed to portrait and no aspect ratio
            // is passed to the listener.
            if( videoAspectRatio!=null ){
                setVideoAspectRatio(videoAspectRatio)
                if( isLandscapeVideo() ) {
                    listener.setLandscapeMode()
                    listener.resetStatusBarOption()
                    listener.setNavigationBarOption()
                    listener.setAspectRatio(videoAspectRatio, true)
                }else{
                    listener.setFixedPortrait()
                    listener.setStatusBarOption()
                    listener.setNavigationBarOption()
                    listener.setAspectRatio(videoAspectRatio, false)
                }
            }else{
                listener.setFixedPortrait()
                listener.setStatusBarOption()
                listener.setNavigationBarOption()
            }

            // The nested configJson map is turned back into JSON and parsed into the campaign
            // config; a missing map becomes {} and therefore an all-null config.
            val campaignConfigJson = internalConfig?.configJson ?: mapOf()
            val campaignConfig = try {
                parse<IxmeRioPlayerCampaignConfig>(JSONObject(campaignConfigJson).toString())
            } catch (error: Exception) {
                null
            }
            this.campaignConfig.campaignId = campaignConfig?.campaignId
            this.campaignConfig.liveStreamEdgeType = campaignConfig?.liveStreamEdgeType
            // The edge type is matched by prefix after uppercasing, so both "llhls" and "LLHLS_X"
            // select the ForLLHLS buffer keys below.
            val isLlHls = campaignConfig?.liveStreamEdgeType?.uppercase()?.startsWith("LLHLS") == true
            // Without sdkClientSettings the tuning values keep whatever they held before, which on
            // a first call are the field defaults.
            val sdkClientSettings = runCatching { configJson.getJSONObject("sdkClientSettings") }.getOrNull()
            if (sdkClientSettings != null) {
                // Each key is read on its own, so a missing or mistyped key falls back to its
                // default without affecting the others; for example, an absent bandwidthFraction
                // gives 0.55.
                _isReplayCached = runCatching { sdkClientSettings.getBoolean("isReplayCached") }.getOrDefault(false)
                _minDurationForQualityIncreaseMs = runCatching { sdkClientSettings.getInt("minDurationForQualityIncreaseMs") }.getOrDefault(2000)
                _maxDurationForQualityDecreaseMs = runCatching { sdkClientSettings.getInt("maxDurationForQualityDecreaseMs") }.getOrDefault(25000)
                _minDurationToRetainAfterDiscardMs = runCatching { sdkClientSettings.getInt("minDurationToRetainAfterDiscardMs") }.getOrDefault(12000)
                _bandwidthFraction = runCatching { sdkClientSettings.getDouble("bandwidthFraction") }.getOrDefault(0.55).toFloat()
                _bufferedFractionToLiveEdgeForQualityIncrease = runCatching { sdkClientSettings.getDouble("bufferedFractionToLiveEdgeForQualityIncrease") }.getOrDefault(0.375).toFloat()
                // For an LLHLS stream, a missing minBufferMsForLLHLS falls back to 2000 rather
                // than to minBufferMs; the three buffer reads below follow the same rule.
                _minBufferMs = runCatching {
                    if (isLlHls) {
                        sdkClientSettings.getInt("minBufferMsForLLHLS")
                    } else {
                        sdkClientSettings.getInt("minBufferMs")
                    }
                }.getOrDefault(2000)
                _maxBufferMs = runCatching {
                    if (isLlHls) {
                        sdkClientSettings.getInt("maxBufferMsForLLHLS")
                    } else {
                        sdkClientSettings.getInt("maxBufferMs")
                    }
                }.getOrDefault(6000)

                _bufferForPlaybackMs = runCatching {
                    if (isLlHls) {
                        sdkClientSettings.getInt("bufferForPlaybackMsForLLHLS")
                    } else {
                        sdkClientSettings.getInt("bufferForPlaybackMs")
                    }
                }.getOrDefault(2000)
                _bufferForPlaybackAfterRebufferMs = runCatching {
                    if (isLlHls) {
                        sdkClientSettings.getInt("bufferForPlaybackAfterRebufferMsForLLHLS")
                    } else {
                        sdkClientSettings.getInt("bufferForPlaybackAfterRebufferMs")
                    }
                }.getOrDefault(1000)
            }
            // The campaign info reaches the host handler as a JSON object, which is empty when the
            // info is absent.
            IxmeRio.handler?.onCampaignInfo(JSONObject(usCampaignInfo?: mapOf<String, Any?>()))
            IxmeRio.logInternal("IxmeRioLogType.CALLBACK","onCampaignInfo=$usCampaignInfo")
            listener.setChatInputViewInfo(
                hint = unityChatInputPlaceholderText,
                btnText = unityChatSendText,
                maxLength = unityChatInputMaxLength
            )

            // Accessibility, the safe area for the current rotation and the web content are
            // initialized in that order, after the screen options and chat input are set.
            webView.let {
                listener.checkAccessibility()
                listener.sendSafeAreaOnRotationChanged(activity.getRotation())
                listener.initializeWeb()
            }
        }catch (e: Exception){
            errorIxmeRioLog(e)
        }
    }

    /**
     * The second argument is true while no stream URL is set.
     */
    override fun posterImageDownload(url: String?) {
        listener.showPosterImage(url, _liveStreamUrl.isNullOrEmpty())
    }

    /**
     * An empty or null URL releases and hides the player only if a URL had been set, so repeated
     * empty calls do nothing.
     */
    override fun setLiveStreamUrl(url: String?) {
        if(url.isNullOrEmpty()) {
            if(_liveStreamUrl.isNullOrEmpty().not()) {
                _liveStreamUrl = ""
                listener.releasePlayer()
                listener.hidePlayerView()
            }
            return
        }

        // While blocked, the URL is only stored; ON_ENTERED_PRIVATE_CAMPAIGN later starts it.
        if (isPrivateLivePlaybackBlocked) {
            _liveStreamUrl = url
            return
        }

        // 웹에서 여러번 호출될 경우 STATE_READY or STATE_BUFFERING 상태면
        // 리로드하지 않도록 하기 위해
        if (_liveStreamUrl == url && (playerState == IxmeRioExoPlayer.State.STATE_READY || playerState == IxmeRioExoPlayer.State.STATE_BUFFERING)) {
            return
        }
        _liveStreamUrl = url
        // The player is built on the first URL using the settings parsed by setConfiguration, so a
        // URL that arrives before configuration uses the defaults.
        if (listener.isPlayerInit().not()) {
            listener.initializePlayer(
                _isReplayCached && _isReplayMode == true,
                _handleAudioFocus,
                _minDurationForQualityIncreaseMs,
                _maxDurationForQualityDecreaseMs,
                _minDurationToRetainAfterDiscardMs,
                _bandwidthFraction,
                _bufferedFractionToLiveEdgeForQualityIncrease,
                _minBufferMs,
                _maxBufferMs,
                _bufferForPlaybackMs,
                _bufferForPlaybackAfterRebufferMs
            )
        }
        playWithPrepare()
    }

    /**
     * A close request that arrives within CLOSE_IGNORE_DURATION_MS of a web back-button click is
     * dropped, because that click has already closed the player or entered PiP.
     */
    override fun close() {
        ignoreCloseJob?.let { job ->
            if (job.isActive) {
                return
            }
        }
        listener.close()
    }

    /**
     * 에러 발생
     * */
    override fun error(error: IxmeRioCommonError) {
        IxmeRio.onError(activity, error)
    }

    override fun getLibraryVersionName(): String = "1.8.13"


    /**
     * Each web log message goes to the internal log under the WEB type.
     */
    override fun getWebLogCallback(): (message: String) -> Unit {
        return {
            IxmeRio.logInternal("IxmeRioLogType.WEB",it)
        }
    }

    /**
     * 볼륨키의 음소거 여부를 전달하기 위해 호출됨
     * */
    override fun isMuted() = listener.isMuted()

    /**
     * 비디오, 오디오 재생상태를 전달하기 위해 호출됨
     * */
    override fun isPlaying() = listener.isPlaying()

    /**
     * 웹에서 캠페인의 상태가 변경되었을 때 호출
     * */
    override fun onCampaignStatusChanged(status: String) {
        // Stored, then forwarded to the host handler together with the activity.
        campaignStatus = status
        IxmeRio.handler?.onChangeCampaignStatus(activity, status)
    }

    override fun onChangedActivityType(activityType: String) {
        campaignConfig.activityType = activityType
    }

    override fun onChangedVideoExpanded(videoExpanded: Boolean) {
        listener.setVideoExpanded(videoExpanded)
    }

    /**
     * 공유버튼 클릭 시 웹에게 전달 받은 데이터를 전달하면서 호출됨
     * @param data 공유할 url을 담고있음
     * */
    override fun onClickShareButton(data: IxmeRioPlayerShareData) {
        // An empty or missing share URL is replaced with the SDK share scheme URL; otherwise the
        // web's data is used unchanged.
        listener.showShareSheet(
            if (data.url.isNullOrEmpty())
                data.copy(url = IxmeRio.getShareSchemeUrl())
            else data
        )
    }

    /**
     * 웹에서 전달받은 videoAspectRatio 값을 전달받는 함수
     * @param videoAspectRatio "width:height" 형태로 전달 됨
     * */
    override fun onConfigReceived(videoAspectRatio: String){
        // Unlike setConfiguration, this only updates the ratio and preview sizing, not orientation
        // or bars.
        setVideoAspectRatio(videoAspectRatio)
    }

    /**
     * sdk 외부에서 sdk내 비디오 사운드를 조절할 수 있도록 하는 함수
     * @param isMuted : boolean 값을 전달
     * */
    override fun setVideoMute(isMuted: Boolean) {
        // Unmuting also requests audio gain, so sound resumes with the mute change.
        listener.mute(isMuted)
        if (isMuted.not()) {
            listener.gainAudio()
        }
    }

    /**
     * 현재 재생 상태(비디오가 로딩 상태인지, 멈춰있어야 하는지, 재생해야 하는지)가 전달 됨
     * @param isPlayingVideo : boolean 값을 전달
     * */
    override fun setIsPlayingVideo(isPlayingVideo: Boolean) {
        // True goes through playVideoByWeb, which also builds a missing player; false pauses and
        // marks the pause as user-made.
        if (isPlayingVideo) {
            if (isPrivateLivePlaybackBlocked) return
            playVideoByWeb()
            return
        }
        pause()
    }

    /**
     * 오디오 재생
     * @param alias : 오디오에 고유하게 부여한 이름
     * @param url : 재생하려는 리소스에 대한 url
     * */
    override fun playSound(alias: String, url: String) {
        ixmeRioSound.play(alias, url)
    }

    /**
     *  오디오 중지
     *  @param alias : 중지하려는 오디오를 고유하게 부여한 이름
     *  */
    override fun stopSound(alias: String) {
        ixmeRioSound.stop(alias)
    }

    /**
     * 화질 정보와 세로, 가로에 대한 여부를 전달 받는 함수
     * @param videoAspectRatio "width:height" 형태로 전달 됨
     * */
    private fun setVideoAspectRatio(videoAspectRatio: String) {
        // Only a value with exactly two parts is used. "16:9" sets 16 and 9; "16:x" sets the
        // numerator to 16 but keeps the old denominator and skips the preview restore; "16" or
        // "16:9:1" change nothing.
        videoAspectRatio?.split(":")?.let {
            if (it.count() == 2) {
                it[0].toIntOrNull()?.let { width ->
                    videoNumerator = width
                    it[1].toIntOrNull()?.let { height ->
                        videoDenominator = height
                        this.restorePreviewOptions()
                    }
                }
            }
        }
    }

    /**
     * False while either part is unknown; equal parts count as portrait.
     */
    fun isLandscapeVideo(): Boolean {
        val numerator = videoNumerator ?: return false
        val denominator = videoDenominator ?: return false
        return numerator > denominator
    }

    /**
     * 비디오 재생 웹에서 요청이 들어오면 호출됨
     * */
    override fun playVideoByWeb() {
        // An initialized player resumes directly when ready, is left alone while buffering, and is
        // re-prepared in any other state. Otherwise the player is built first and then prepared.
        if (isPrivateLivePlaybackBlocked) return
        isReplaySelfPause = false
        listener.isPlayerInit().apply {
            if (this) {
                when (playerState) {
                    IxmeRioExoPlayer.State.STATE_READY -> listener.playVideo()
                    IxmeRioExoPlayer.State.STATE_BUFFERING -> {}
                    else -> playWithPrepare()
                }
                return
            }
        }
        listener.initializePlayer(
            _isReplayCached && isReplayMode == true,
            _handleAudioFocus,
            _minDurationForQualityIncreaseMs,
            _maxDurationForQualityDecreaseMs,
            _minDurationToRetainAfterDiscardMs,
            _bandwidthFraction,
            _bufferedFractionToLiveEdgeForQualityIncrease,
            _minBufferMs,
            _maxBufferMs,
            _bufferForPlaybackMs,
            _bufferForPlaybackAfterRebufferMs
        )
        playWithPrepare()
    }

    /**
     * 비디오 재생
     * */
    override fun play() {
        // Resumes without preparing, so it assumes the player was already prepared.
        if (isPrivateLivePlaybackBlocked) return
        listener.playVideo()
    }

    /**
     * 비디오 재생 일시정지
     * */
    override fun pause() {
        // The flag lets onStart keep a replay paused when the app returns to the foreground.
        isReplaySelfPause = true
        listener.pauseVideo()
    }

    /**
     * 비디오 재로드
     * **/
    override fun reloadVideo() {
        if (isPrivateLivePlaybackBlocked) return
        playWithPrepare()
    }

    /**
     * 비디오 위치와 크기 변경
     * */
    override fun setVideoPosition(x: Int, y: Int, width: Int, height: Int, centerCrop: Boolean) {
        listener.setVideoPosition(x, y, width, height, centerCrop)
    }

    override fun setPlaybackSpeed(rate: Float) {
        listener.setPlaybackSpeed(rate)
    }

    override fun setScreenOrientation(orientation: String) {
        listener.setScreenOrientation(orientation)
    }

    /**
     * Seconds from the web become milliseconds, so 12.5 becomes 12500. The value is also kept, so
     * a re-prepared replay resumes there.
     */
    override fun seekTo(value: Float) {
        currentPlaySec = value
        listener.seekTo((value * 1000).toLong())
    }

    /**
     * Sends the insets and rotation to the web as a SET_SAFE_AREA_MARGIN command.
     */
    fun setSafeAreaMargin(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        rotation: Int
    ) {
        val macro = JSONObject().apply {
            put("left", left)
            put("top", top)
            put("right", right)
            put("bottom", bottom)
            put("orientation", rotation)
        }
        sendCommandMessage("SET_SAFE_AREA_MARGIN", mapOf(
            "left" to left,
            "top" to top,
            "right" to right,
            "bottom" to bottom,
            "orientation" to rotation
        ))
    }

    /**
     * Each call prepares the current URL again before playing, and a stream that had ended is
     * rewound to 0 first.
     */
    private fun playWithPrepare() {
        log("playWithPrepare()")
        if (isPrivateLivePlaybackBlocked) return
        if (_liveStreamUrl.isNullOrEmpty()) {
            debugIxmeRioLog("Empty liveStreamUrl. return ~")
            return
        }
        listener.prepareVideo(_liveStreamUrl)
        if (playerState == IxmeRioExoPlayer.State.STATE_ENDED) {
            listener.seekTo(0)
        }

        // Live and undetermined modes hide the web reload button and play from the live position.
        // Replay plays and then seeks back to currentPlaySec, so 42.3 s becomes 42300 ms.
        when (_isReplayMode) {
            null -> {
                webView.reloadBtn(false)
                listener.playVideo()
            }
            true -> {
                listener.playVideo()
                debugIxmeRioLog("replay video current position : ${currentPlaySec}sec")
                listener.seekTo((currentPlaySec * 1000).toLong())
            }
            false -> {
                webView.reloadBtn(false)
                listener.playVideo()
            }
        }
        // Reapplies the current mute state to the newly prepared player, which also requests audio
        // gain when unmuted.
        setVideoMute(isMuted())
    }

    /**
     * 명령어 전송
     * **/
    fun sendCommandMessage(command: String?, payload: Map<String, Any>) {
        // Wraps command and payload as {command, payload}; failures while building or sending are
        // logged, not thrown.
        try{
            webView.sendCommandMessage(
                JSONObject().apply {
                    put("command", command)
                    put("payload", JSONObject(payload))
                }
            )
        }catch (e: Exception){
            errorIxmeRioLog(e)
        }
    }

    /**
     * 명령어 전송
     * **/
    fun sendCommandMessage(command: String?, payload: String?) {
        // A null payload sends nothing, and text that is not a JSON object fails inside and is
        // only logged. Unlike the map overload, this one sends the message as a string.
        try{
            payload?.let {
                webView.sendCommandMessage(
                    JSONObject().apply {
                        put("command", command)
                        put("payload", JSONObject(payload))
                    }.toString()
                )
            }
        }catch (e: Exception){
            errorIxmeRioLog(e)
        }
    }

    /**
     * 사용자 이벤트 추적
     * */
    fun sendEventTrace(
        eventName: String?,
        eventCategory: IxmeRioEvent.EventCategory?,
        eventType: IxmeRioEvent.EventType?,
        ixmerioSessionId: String?,
        values: List<Any>? = null
    ) {
        // Each request carries a single event, tagged with the campaign id, activity type and edge
        // type from campaignConfig; a missing category or type is sent as null.
        IxmeRioEvent.sendPlayerEventTrace(
            IxmeRioPlayerEventTraceRequest(
                events = listOf(
                    IxmeRioPlayerCampaignEventTraceInfo(
                        eventCategory = eventCategory?.name,
                        eventName = eventName,
                        eventType = eventType?.name,
                        valueParams = values
                    )
                ),
                campaignId = campaignConfig.campaignId,
                ixmerioSessionId = ixmerioSessionId,
                activityType = campaignConfig.activityType,
                liveStreamEdgeType = campaignConfig.liveStreamEdgeType
            )
        )
    }

    /**
     * 비디오 소리 재생
     * */
    fun gainAudioFocus(context: Context) {
        // A host audio-focus listener takes over completely. Without one, a stopped video that is
        // not blocked is resumed, and in live mode the reload button is hidden.
        IxmeRio.sendEvent(context, "audio_gain", IxmeRioLog.Feature.ACTION)
        if (IxmeRio.getOnAudioFocusListener() != null) {
            IxmeRio.getOnAudioFocusListener()?.onGain()
        } else {
            if (listener.isPlaying().not() && isPrivateLivePlaybackBlocked.not()) {
                listener.playVideo()
                if (_isReplayMode == false) {
                    webView.reloadBtn(false)
                }
            }
        }
    }

    /**
     * 비디오 소리 재생 중지
     * */
    fun lossAudioFocus(context: Context) {
        // Counterpart of gainAudioFocus: without a host listener, a playing video is paused, and
        // in live mode the web shows its reload button.
        IxmeRio.sendEvent(context, "audio_loss", IxmeRioLog.Feature.ACTION)
        if (IxmeRio.getOnAudioFocusListener() != null) {
            IxmeRio.getOnAudioFocusListener()?.onLoss()
        } else if (listener.isPlaying()) {
            listener.pauseVideo()
            if (_isReplayMode == false) {
                webView.reloadBtn(true)
            }
        }
    }

    /**
     * url로 핸들러 실행
     * url이 없을 경우 아무 처리하지 않음
     * */
    override fun navigation(url: String?) {
        // The host-chosen next action decides. PIP defers the URL until the PiP change when PiP is
        // allowed, and opens it at once otherwise; CLOSE asks for the URL to be launched with a
        // 500 ms delay and then closes the player; KEEP opens it over the player; any other action
        // does nothing.
        url?.let {
            when(IxmeRio.getNextActionOnHandleNavigation()) {
                IxmeRio.ActionType.PIP -> {
                    if (listener.isAllowedPip()) {
                        pendingNavigationUrl = url
                        listener.enterPipOrSkip()
                    }else{
                        IxmeRio.navigation(activity, url)
                    }
                }

                IxmeRio.ActionType.CLOSE -> {
                    val applicationContext = activity.applicationContext
                    IxmeRio.launchAfterCloseNavigation(applicationContext, url, 500L)
                    IxmeRio.close()
                }

                IxmeRio.ActionType.KEEP -> {
                    IxmeRio.navigation(activity, url)
                }
                else -> {}
            }
        }
    }

    /**
     * 쿠폰 다운로드 action
     * **/
    override fun downloadCoupon(id: String?) {
        // A null id does nothing. Otherwise the download result and its completion are each
        // reported to the web under the same id.
        id?.let {
            IxmeRio.downloadCoupon( activity, id,
            object : IxmeRioHandlerCallback() {
                override fun couponResult(
                    isDownloadSuccess : Boolean,
                    message: String?,
                    couponStatus : IxmeRio.CouponPopupStatus,
                    alertType : IxmeRio.CouponPopupResultAlertType?
                ) {
                    webView.couponDownloadResult(
                        id,
                        isDownloadSuccess,
                        message,
                        couponStatus,
                        alertType
                    )
                }

                override fun complete() {
                    webView.completeDownloadCoupon(id)
                }
            })
        }
    }

    /**
     * 딥링크 실행
     * */
    override fun openDeeplink(scheme: Uri) {
        // Hands the URI to whichever app handles ACTION_VIEW for it.
        val intent = Intent(Intent.ACTION_VIEW, scheme)
        activity.startActivity(intent)
    }

    /**
     * An empty key is ignored, so the current campaign key stays.
     */
    override fun willRedirectCampaign(ck: String) {
        if (ck.isNotEmpty()) {
            IxmeRio.setCampaignKey(ck)
        }
    }

    /**
     * A result of 0 clears the native chat input; any other result keeps the text.
     */
    override fun written(result: Int) {
        if (result == 0) {
            listener.clearChatInput()
        }
    }

    /**
     * 웹에서 전달받은 명령 처리
     * @param command: 명령 이름
     * @param data: 명령 상세 데이터
     * */
    override fun onReceivedCommand(context: Context, command: String, data: JSONObject) {
        // Known commands are handled here first, and every command, known or not, is then passed
        // on to the host handler.
        when(command) {
            "EVENT_LOG" ->
                IxmeRioLog.Data.fromJSONObject(data)?.let { log ->
                    IxmeRio.handler?.log(log)
                    IxmeRio.handler?.onEvent(context, log)
                }
            "CLICK_BACK_BUTTON" -> {
                handleWebClickBackButton()
            }
            "ON_ENTERED_PRIVATE_CAMPAIGN" -> {
                // Entering a private campaign records its key, lifts the block and starts any URL
                // that was stored while playback was blocked.
                IxmeRio.setEnteredPrivateCampaignKey(
                    data.optString("campaignKey")
                )
                enteredPrivateCampaign = true
                privateLivePlaybackBlocked = false
                if (_liveStreamUrl.isNullOrEmpty().not()) {
                    playWithPrepare()
                }
            }
        }
        IxmeRio.handler?.onReceivedCommand(context, command, data)
    }

    /**
     * Restarts the ignore window before acting, so a close() from the web within the next
     * CLOSE_IGNORE_DURATION_MS is ignored.
     */
    private fun handleWebClickBackButton() {
        ignoreCloseJob?.cancel()
        ignoreCloseJob = viewModelScope.launch {
            delay(CLOSE_IGNORE_DURATION_MS)
        }.apply {
            // The identity check stops a cancelled earlier job from clearing the field after a
            // newer job has replaced it.
            invokeOnCompletion {
                if (ignoreCloseJob === this) ignoreCloseJob = null
            }
        }
        closeOrEnterPip()
    }

    /**
     * The system back key is not handled here; it is reported to the web together with the host's
     * PiP-on-back setting.
     */
    @Suppress("UNUSED")
    fun onActivityBackPressed() {
        sendCommandMessage(
            "ON_CLICK_SYSTEM_BACK_BUTTON",
            mapOf("isEnterPipModeOnBackPressed" to IxmeRio.isEnterPipModeOnBackPressed())
        )
    }

    /**
     * PiP is used only when the host enables PiP on back and the listener allows it; otherwise the
     * player closes.
     */
    private fun closeOrEnterPip() {
        if (IxmeRio.isEnterPipModeOnBackPressed() && listener.isAllowedPip()) {
            listener.enterPipOrSkip()
        } else {
            listener.close()
        }
    }

    /**
     * Entering and leaving PiP both report the CREATED lifecycle. A pending navigation URL from
     * navigation() is opened after the task is brought to the front, and then cleared.
     */
    fun onPIPModeChanged(isInPictureInPictureMode: Boolean) {
        isPipMode = isInPictureInPictureMode
        IxmeRio.setStatus(if (isInPictureInPictureMode) IxmeRio.Status.PIP else IxmeRio.Status.Full)
        webView.onPIPModeChanged(isInPictureInPictureMode)
        IxmeRio.changedPlayerStatus(isPipMode, IxmeRio.PlayerLifecycle.CREATED)
        log("onPIPModeChanged($isInPictureInPictureMode)","isPipMode=$isPipMode, playerState=${IxmeRio.PlayerLifecycle.CREATED}")
        pendingNavigationUrl?.let { url ->
            handleMoveToFrontAndNavigation(url)
            pendingNavigationUrl = null
        }
    }

    /**
     * With no PiP change to consume it, the pending URL is cleared and opened at once, so the
     * navigation is not lost.
     */
    fun onPipTransitionFailed() {
        pendingNavigationUrl?.let { url ->
            log("onPipTransitionFailed","PIP transition failed, executing navigation immediately, url=$url")
            pendingNavigationUrl = null
            handleMoveToFrontAndNavigation(url)
        }
    }

    /**
     * Navigates even when the task could not be brought to the front; that failure is only logged.
     */
    private fun handleMoveToFrontAndNavigation(url: String) {
        listener.moveToFront{
            if( it.not() ) debugIxmeRioLog("Failed to move task to front")
            IxmeRio.navigation(activity, url)
        }
    }

    /**
     * Messages are prefixed with "Presenter::" and the method name, and the ">>" part appears only
     * when a message is given.
     */
    private fun log(func:String, message:String=""){
        debugIxmeRioLog("Presenter::$func ${if(message.isNotEmpty()) ">> $message" else ""}")
    }

    /**
     * 활동 생성 되었을 경우
     * */
    fun onCreate() {
        log("onCreate()","isPipMode=$isPipMode, playerState=${IxmeRio.PlayerLifecycle.CREATED}")
        IxmeRio.changedPlayerStatus(isPipMode, IxmeRio.PlayerLifecycle.CREATED)
    }

    /**
     * After a call, the first onStart resumes only when the host enables auto-resume. When replay
     * mode is unknown nothing restarts. Live re-prepares; replay re-prepares only when not
     * playing, then pauses again if the user had paused.
     */
    fun onStart() {
        if (callStateIdle) {
            callStateIdle = false
            if (IxmeRio.isAutoResumeVideoOnCallEnded().not()) {
                return
            }
        }
        if (isPrivateLivePlaybackBlocked) return
        _isReplayMode?.let { isReplay ->
            if (isReplay) {
                if (listener.isPlaying().not()) playWithPrepare()
                if (isReplaySelfPause) listener.pauseVideo()
            }else{
                playWithPrepare()
            }
        }
    }

    /**
     * 화면에서 보이지 않게 되었을 경우(Activity onStop)
     * **/
    fun onStop() {
        // Stops rather than pauses; onStart re-prepares the stream when the screen returns.
        listener.stopVideo()
    }

    /**
     * Acts only after savePreviewOptions has run. With a known positive ratio and an available
     * context, width and height are recomputed by calculatePreviewDimensions; otherwise the saved
     * option is published with its old size.
     */
    fun restorePreviewOptions(){
        savedPreviewOption?.let { option ->
            val width  = videoNumerator
            val height = videoDenominator

            if (width != null && height != null && width > 0 && height > 0) {
                val context = IxmeRioCommon.atomicContext.get()
                context?.let {
                    val result = calculatePreviewDimensions(width, height, context)
                    val previewWidth = result.first
                    val previewHeight = result.second

                    option.width = previewWidth
                    option.height = previewHeight
                }
            }
            IxmeRio.setPreviewOptions(option)
        }
    }

    /**
     * Reuses and updates the host's current preview data when there is any, and otherwise creates
     * new data for the key; restorePreviewOptions publishes it later.
     */
    fun savePreviewOptions(campaignKey: String, isMuted: Boolean){
        val preview = IxmeRio.getPreviewOptions()?.apply {
            this.campaignKey = campaignKey
            this.isMuted = isMuted
        } ?: IxmeRioPreviewData(campaignKey).apply {
            this.isMuted = isMuted
        }
        savedPreviewOption = preview
    }

    /**
     * Sends {"message": text} to the web; if serialization fails, an empty string is sent.
     */
    fun sendChatMessage(message: String) {
        webView.write(
            JSONObject().apply {
                put("message", message)
            }.toJson()
        )
    }

    /**
     * Logs the JSON at debug level and returns an empty string on failure.
     */
    private fun JSONObject.toJson(): String {
        return try {
            val json = toString()
            debugIxmeRioLog("toJson >> $json")
            json
        } catch (e: Exception) {
            errorIxmeRioLog(e)
            ""
        }
    }

    /**
     * The stored values feed pipAspectRatio and ratio, and withEnterPip is passed along to the
     * listener.
     */
    fun setRatio(numerator: Int, denominator: Int, withEnterPip: Boolean) {
        pipNumerator = numerator
        pipDenominator = denominator
        listener.setAspectRatio(numerator, denominator, withEnterPip)
    }

    /**
     * send event
     * **/
    fun videoTimeUpdated(sec: Float) {
        // Only replay positions are kept for resuming, while the web receives every update.
        if (_isReplayMode == true) {
            currentPlaySec = sec
        }
        webView.onVideoTimeUpdated(sec)
    }

    fun setChatListMarginBottom(height: Int) {
        webView.setChatListMarginBottom(height)
    }


    /**********************************************************************************************
     * Observable LiveData
     *********************************************************************************************/

    fun getCampaignMetaDataLiveData(): LiveData<IxmeRioPlayerLiveResponse> {
        return _campaignMetaDataLiveData
    }

    /**
     * A parse failure drops the action without notice. A missing id or type is sent as an empty
     * string and a missing payload as {}; the result and the completion both go back to the web
     * under the same id.
     */
    override fun customAction(jsonObject: JSONObject) {
        try {
            val json = jsonObject.toString()
            val data = try {
                parse<CustomActionData>(json)
            } catch (error: Exception) {
                null
            }
            data?.let {
                IxmeRio.customAction(activity, it.id ?: "", it.type?:"", JSONObject(it.payload ?: mapOf<String, Any?>()), object : IxmeRioHandlerCallback() {
                    override fun customActionResult( isSuccess: Boolean, message: String?, couponStatus: IxmeRio.CouponPopupStatus, alertType: IxmeRio.CouponPopupResultAlertType?) {
                        webView.customActionResult(it.id?:"", isSuccess, message, couponStatus, alertType)
                    }
                    override fun complete() {
                        webView.completeCustomAction(it.id?:"")
                    }
                })
            }
        } catch (error: Exception) {
            Log.e("IxmeRio", error.stackTraceToString())
        }
    }

    override fun onChatClicked() {
        listener.showChatInputView()
    }

    override fun onPIPClicked() {
        listener.enterPIP(true)
    }

    /**
     * Resets the join flag and the private-entry flag, then sends the web the last known network
     * type, the current mute state and the safe area. With enteredPrivateCampaign cleared, a later
     * metadata load for a private live blocks playback again until the web reports entry.
     */
    override fun videoInitialized() {
        IxmeRio.successCampaignJoin = false
        enteredPrivateCampaign = false
        webView.videoInitialized()
        IxmeRioNetworkChecker.networkTypeLiveData.value?.let { data ->
            webView.onChangedNetworkCapability(data)
        }
        isVideoInitialized = true
        webView.setVideoMute(isMuted())
        listener.sendSafeAreaOnRotationChanged(activity.getRotation())
    }


    /**
     * A state of 0 is ignored. Any other value, including -1 when the extra is absent, regains
     * audio.
     */
    fun headsetPlugAction(context: Context, intent: Intent) {
        when (intent.getIntExtra("state", -1)) {
            0 -> {}
            else -> gainAudioFocus(context)
        }
    }

    /**
     * 이어폰 분리
     * */
    fun headsetOff(context: Context) {
        // Unless the host keeps playing on unplug, unplugging pauses through lossAudioFocus; when
        // the host keeps playing, the device is muted only if the host asks for that.
        if (IxmeRio.isKeepPlayVideoOnHeadphoneUnplugged().not()) {
            lossAudioFocus(context)
        } else if (IxmeRio.isMuteVideoOnHeadphoneUnplugged()) {
            listener.deviceMute()
        }
    }

    fun isLiveStreamUrlEmpty(): Boolean = _liveStreamUrl.isNullOrEmpty()

    /**
     * Hides the web chat input and resets the chat list's bottom margin to 0.
     */
    fun onKeyboardHide() {
        webView.hiddenChatInput()
        webView.setChatListMarginBottom(0)
    }

    /**
     * 캠페인 메타 데이터 로딩
     * */
    fun getCampaignMetaData(
        accessKey: String,
        campaignKey: String
    ) {
        // The block is computed before the response is published, so LiveData observers already
        // see the updated gate. A failed request is logged and leaves both the block and the
        // LiveData unchanged.
        viewModelScope.launch {
            try {
                val response = playerService.live(accessKey, campaignKey)
                privateLivePlaybackBlocked =
                    response.privateLive == true && enteredPrivateCampaign.not()
                _campaignMetaDataLiveData.value = response
            } catch (e: Exception) {
                errorIxmeRioLog(e)
            }
        }
    }

    /**
     * 통화 상태가 IDLE로 변경된 경우
     * */
    fun callStateIdle(context: Context) {
        // The flag is set first, so onStart applies the auto-resume rule even if reading the
        // setting fails. When zen_mode reads 0, audio loss is applied after 1000 ms if auto-resume
        // is off, and audio is regained if it is on; other values change nothing here.
        callStateIdle = true
        try {
            if (Settings.Global.getInt(activity.contentResolver, "zen_mode") == 0) {
                if (!IxmeRio.isAutoResumeVideoOnCallEnded()) {
                    viewModelScope.launch {
                        delay(1000)
                        lossAudioFocus(context)
                    }
                    return
                }
                gainAudioFocus(context)
            }
        } catch (e: Settings.SettingNotFoundException) {
            errorIxmeRioLog(e)
        }
    }

    /**
     * 무음 모드가 아닌 경우 중지
     * */
    fun callStateRinging(context: Context) {
        // Pauses through lossAudioFocus only when zen_mode reads 0; a missing setting is logged.
        try {
            val zenMode = Settings.Global.getInt(activity.contentResolver, "zen_mode")
            debugIxmeRioLog("zenMode[$zenMode]")
            if (zenMode == 0) {
                lossAudioFocus(context)
            }
        } catch (e: Settings.SettingNotFoundException) {
            errorIxmeRioLog(e)
        }
    }

    /**
     * 라이브 재생 중 통화가 시작되면 일시정지
     * */
    fun callStateOffHook() {
        // Only live playback is paused; replay and the unknown mode keep playing.
        if (_isReplayMode == false) listener.pauseVideo()
    }

    /**
     * Unlike the isReplayMode property, this returns false for null.
     */
    fun isReplayMode(): Boolean {
        return _isReplayMode ?: false
    }

    fun onVideoError(payload: Map<String, Any?>) {
        webView.onVideoError(JSONObject(payload))
    }

    /**
     * Returns without action when blocked or without a URL; otherwise it re-prepares through
     * playWithPrepare and logs a retry.
     */
    fun retryVideoPlay() {
        if (isPrivateLivePlaybackBlocked) return
        if (_liveStreamUrl.isNullOrEmpty()) return
        playWithPrepare()
        IxmeRio.logInternal("IxmeRioLogType.APP", "플레이어 재생 상태 : retry")
    }

    override fun onSuccessCampaignJoin() {
        IxmeRio.successCampaignJoin = true
    }

    /**
     * On play, the player view is shown unless the player is buffering. When a replay stops in the
     * ended state, the position resets to 0 and the video is held paused, so the next play starts
     * from the beginning.
     */
    fun onIsPlayingChanged(isPlaying: Boolean) {
        debugIxmeRioLog("onIsPlayingChanged : playerState=$playerState, isPlaying=$isPlaying")
        IxmeRio.logInternal("IxmeRioLogType.APP", "플레이어 재생 상태 : ${if(isPlaying) "play" else "pause"}")
        if (isPlaying) {
            if (playerState != IxmeRioExoPlayer.State.STATE_BUFFERING) listener.showPlayerView()
        }else  {
            /** Replay 일때 영상 끝나면 자동 pause & present play button */
            if (isReplayMode()
                && playerState == IxmeRioExoPlayer.State.STATE_ENDED) {
                currentPlaySec = 0f
                listener.pauseVideo()
                isReplaySelfPause = true
            }
        }
        webView.setIsPlayingVideo(isPlaying)
    }

    fun metadataUpdated(json: String) {
        webView.onVideoMetadataUpdated(json)
    }

    /**
     * The ready state reports the duration to the web in seconds, so 90500 ms becomes 90.5.
     */
    fun onPlaybackStateChanged(state: IxmeRioExoPlayer.State) {
        playerState = state
        debugIxmeRioLog("onPlaybackStateChanged : playerState=$playerState")
        if( playerState == IxmeRioExoPlayer.State.STATE_READY) webView.onVideoDurationChanged(listener.duration().toFloat() / 1000)
        if( playerState == IxmeRioExoPlayer.State.STATE_BUFFERING) IxmeRio.logInternal("IxmeRioLogType.APP", "플레이어 재생 상태 : loading")
    }

    /**
     * Only a player-side pause caused by audio focus loss is turned into lossAudioFocus; other
     * reasons are only logged.
     */
    fun onPlayWhenReadyChanged(context: Context, playWhenReady: Boolean, reason: IxmeRioExoPlayer.PlayWhenReadyChangeReason) {
        debugIxmeRioLog("onPlayWhenReadyChanged(playWhenReady=$playWhenReady, reason=$reason)")
        if (!playWhenReady
            && reason == IxmeRioExoPlayer.PlayWhenReadyChangeReason.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS
        ) {
            lossAudioFocus(context)
        }
    }

    /**
     * Retries only when a URL is set, and retryVideoPlay also checks the private block.
     */
    @Suppress("UNUSED")
    fun onPlayerError() {
        if (_liveStreamUrl.isNullOrEmpty().not()) {
            retryVideoPlay()
        }
    }

    /**
     * Any state other than disconnected, including -1 when the extra is missing, regains audio.
     */
    fun bluetoothHeadsetConnectionStateChanged(context: Context, intent: Intent) {
        val mode = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
        when (mode) {
            BluetoothProfile.STATE_DISCONNECTED -> {}
            else -> {
                gainAudioFocus(context)
            }
        }
    }

    override fun vibrate(type: String) {
        vibrateTask(type)
    }

    /**
     * The type picks the amplitude, 30 for any unknown type, for a single 15 ms pulse. Before API
     * 26 the amplitude cannot be set, so the pulse plays at default strength after a 0 ms delay; a
     * repeat index of -1 plays it once.
     */
    private fun vibrateTask(type: String) {
        val amplitude = when (type) {
            "MEDIUM" -> 110
            "HEAVY" -> 250
            "LIGHT" -> 70
            else -> 30
        }
        val pattern = longArrayOf(15L)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            vibratorService?.run {
                vibrate(longArrayOf(0L, pattern[0]), -1)
            }
        } else {
            vibratorService?.run {
                vibrate(VibrationEffect.createWaveform(pattern, intArrayOf(amplitude), -1))
            }
        }
    }


    override fun setSwipeDown(isEnabled: Boolean){
        swipeDownEnabled = isEnabled
    }

    /**
     * Payload text that is not valid JSON is logged, and the handler is not called.
     */
    override fun setUserName(payload: String) {
        try {
            IxmeRio.handler?.onSetUserName(JSONObject(payload))
            IxmeRio.logInternal("IxmeRioLogType.CALLBACK", "onSetUserName >> $payload")
        } catch (error: Exception) {
            errorIxmeRioLog(error)
        }
    }

    /**
     * Clears the auth token and join flag, reports DESTROYED, releases the player and sounds, and
     * resets the PiP status and private-live flags, so a new session starts unblocked.
     */
    fun destroy() {
        log("destroy()","isPipMode=$isPipMode, playerState=${IxmeRio.PlayerLifecycle.DESTROYED}")
        IxmeRio.setAuthToken("")
        IxmeRio.successCampaignJoin = false
        IxmeRio.changedPlayerStatus(isPipMode, IxmeRio.PlayerLifecycle.DESTROYED)
        listener.releasePlayer()
        ixmeRioSound.release()
        IxmeRio.setStatus(IxmeRio.Status.None)
        privateLivePlaybackBlocked = false
        enteredPrivateCampaign = false
    }

    // null 값도 직렬화하는 Gson으로 JSON 문자열을 변환
    private inline fun <reified T> parse(json: String): T? =
        GsonBuilder().serializeNulls().create().fromJson<T>(json, object : TypeToken<T>() {}.type)

    companion object {
        // Length in ms of the window after a web back-button click during which close() is
        // ignored.
        private const val CLOSE_IGNORE_DURATION_MS = 1000L
    }
}
