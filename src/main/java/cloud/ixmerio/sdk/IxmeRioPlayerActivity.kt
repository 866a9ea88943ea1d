/*
 * Hosts the full-screen player: a web view overlay drawn above a native video view, with a poster
 * background view and a frozen-frame error image kept at the same size and position as the video.
 * The activity implements IxmeRioPlayerViewModelListener, builds its IxmeRioPlayerViewModel with
 * itself and the web view, and carries out the view model's player, layout, orientation and
 * picture-in-picture requests. onCreate registers global IxmeRio listeners, LiveData observers, a
 * system broadcast receiver and a volume observer, then builds and loads the page URL in
 * initializeViews. It also requests campaign metadata using the URL's "ak" and "ck" parameters,
 * and that response picks orientation, resize mode and stream URL. onDestroy undoes those
 * registrations, and the companion's currentInstance is set in onCreate and cleared again by
 * closeFrom or onDestroy.
 */
package cloud.ixmerio.sdk

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.util.Rational
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import cloud.ixmerio.sdk.common.IxmeRioBaseActivity
import cloud.ixmerio.sdk.common.IxmeRioBasePreview
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioCommonNetwork
import cloud.ixmerio.sdk.common.IxmeRioResizeMode
import cloud.ixmerio.sdk.common.chat.IxmeRioChatInputDialog
import cloud.ixmerio.sdk.common.extension.appendQueryParameters
import cloud.ixmerio.sdk.common.extension.debounce
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.getNotchHeight
import cloud.ixmerio.sdk.common.extension.getRotation
import cloud.ixmerio.sdk.common.extension.getSoftNavigationHeight
import cloud.ixmerio.sdk.common.extension.getStatusBarHeight
import cloud.ixmerio.sdk.common.extension.hideStatusBar
import cloud.ixmerio.sdk.common.extension.hideSystemUI
import cloud.ixmerio.sdk.common.extension.isNavigationBarTransparentOrTranslucent
import cloud.ixmerio.sdk.common.extension.isRotationScreenEnabled
import cloud.ixmerio.sdk.common.extension.isStatusBarTransparentOrTranslucent
import cloud.ixmerio.sdk.common.extension.isTablet as isTabletDevice
import cloud.ixmerio.sdk.common.extension.makeNavigationBarTransparent
import cloud.ixmerio.sdk.common.extension.makeStatusBarTransparent
import cloud.ixmerio.sdk.common.extension.observeForStatic
import cloud.ixmerio.sdk.common.extension.setStatusBarTextColorLight
import cloud.ixmerio.sdk.common.extension.showSystemBars
import cloud.ixmerio.sdk.common.extension.showSystemUI
import cloud.ixmerio.sdk.common.extension.throttleFirst
import cloud.ixmerio.sdk.common.extension.toDp
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.common.utils.IxmeRioNetworkChecker
import cloud.ixmerio.sdk.common.utils.IxmeRioVolumeObserver
import cloud.ixmerio.sdk.common.view.IxmeRioCommonProgressBar
import cloud.ixmerio.sdk.common.webview.IxmeRioWebViewClient
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.extension.mccMnc
import cloud.ixmerio.sdk.extension.pullUpClientApp
import cloud.ixmerio.sdk.extension.showAlertDialog
import cloud.ixmerio.sdk.extension.showConfirmDialog
import cloud.ixmerio.sdk.network.IxmeRioEvent
import cloud.ixmerio.sdk.network.IxmeRioPlayerServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerCampaignStatus
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerLiveOrientation
import cloud.ixmerio.sdk.ui.IxmeRioPlayerWebView
import cloud.ixmerio.sdk.ui.IxmeRioWebViewPosterImageView

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

internal class IxmeRioPlayerActivity: IxmeRioBaseActivity(), IxmeRioPlayerViewModelListener {
    companion object {
        /**
         * Keys for this activity's extras; EXTRA_IS_PIP_MODE is written to and read from the
         * saved-instance Bundle, not an Intent.
         */
        private const val EXTRA_WEB_URL = "extra_web_url"
        private const val EXTRA_IS_PIP_MODE = "extra_is_pip_mode"
        private const val EXTRA_IXMERIO_SESSION_ID = "extra_ixmerio_session_id"
        /**
         * Same action string as TelephonyManager.ACTION_PHONE_STATE_CHANGED, kept as a literal for
         * the receiver's filter and its when branch.
         */
        private const val ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE"
        /**
         * Last fallback for landscapeVideoStartY, converted to pixels with toPx when neither the
         * view nor the stored y is positive.
         */
        private const val LANDSCAPE_VIDEO_TOP_TAB_BAR_HEIGHT_DP = 56

        /**
         * Builds the launch Intent; the page URL and session id travel as extras and are read back
         * by initializeViews and the ixmerioSessionId property.
         */
        fun intent(
            context: Context,
            webViewUrl: String,
            ixmerioSessionId: String
        ): Intent = Intent(context, IxmeRioPlayerActivity::class.java).apply {
            // NEW_TASK allows a start from a non-activity context; SINGLE_TOP with CLEAR_TOP sends
            // a relaunch to an existing top instance through onNewIntent; NEW_DOCUMENT gives the
            // player its own task, which closeInternal later removes with finishAndRemoveTask.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            // The window animation is switched off only when no preview transition options are
            // set, so a shared-element style entry can still animate.
            if (IxmeRio.activityOptionsCompatForPreviewTransitionAnimation == null) {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            putExtra(EXTRA_WEB_URL, webViewUrl)
            putExtra(EXTRA_IXMERIO_SESSION_ID, ixmerioSessionId)
        }
        @JvmStatic
        @Volatile
        var currentInstance: IxmeRioPlayerActivity? = null
            private set
    }

    /**
     * text is the string form passed on to setScreenOrientation(String?); UNKNOWN carries null,
     * which does not match LANDSCAPE there and so gets the portrait settings.
     */
    enum class Orientation(val text:String?) {
        LANDSCAPE("LANDSCAPE"),
        PORTRAIT("PORTRAIT"),
        UNKNOWN(null)
    }

    /**
     * Copied from the campaign metadata response and read later by emitLiveNotBroadcastingIfNeeded
     * when the stream stalls.
     */
    private var liveNotBroadcastingCampaignStatus: IxmeRioPlayerCampaignStatus? = null
    private var liveNotBroadcastingPrivateLive: Boolean = false
    /**
     * Set to true on the first playing state or rendered frame; once true, a later stall no longer
     * reports LIVE_NOT_BROADCASTING, and the shown code never sets it back to false.
     */
    private var hasRenderedFrameThisSession = false

    /**
     * System services are looked up lazily on first use, so devices that never hit a path (for
     * example telephony) never fetch them.
     */
    private val telephonyManager by lazy { getSystemService(TELEPHONY_SERVICE) as TelephonyManager }
    private var phoneStateListener: PhoneStateListener? = null
    private val appOpsManager by lazy { getSystemService(APP_OPS_SERVICE) as AppOpsManager }
    private val activityManager by lazy { getSystemService(ACTIVITY_SERVICE) as ActivityManager }
    /**
     * View lookups use !!, so touching any of these before setContentView in onCreate throws a
     * NullPointerException; onCreate reads none of them before that call.
     */
    private val webView by lazy { findViewById<IxmeRioPlayerWebView>(R.id.playerWebView)!! }
    private val backgroundWebView by lazy { findViewById<IxmeRioWebViewPosterImageView>(R.id.backgroundWebView)!! }
    private val transitionImageView by lazy { findViewById<ImageView>(R.id.transitionImage)!! }
    private val playerView by lazy { findViewById<IxmeRioExoPlayer>(R.id.playerView)!! }
    private val progressBar by lazy { findViewById<IxmeRioCommonProgressBar>(R.id.progressBar)!! }
    private val imageProgress by lazy { findViewById<ImageView>(R.id.ivProgress)!! }
    private var animationDrawable: AnimationDrawable? = null
    private val errorImageView by lazy { findViewById<ImageView>(R.id.errorImage)!! }
    /**
     * Created on first access and handed this activity twice, the player web view and a new
     * service instance; because it reads webView, the first access must also come after
     * setContentView.
     */
    internal val viewModel: IxmeRioPlayerViewModel by lazy {
        IxmeRioPlayerViewModel(this, this, webView, IxmeRioPlayerServiceImpl())
    }
    private var progressJob: Job? = null
    /**
     * Read once per activity instance: the extra from the launching Intent, or a freshly made id;
     * replacing the intent later (onNewIntent, change user) does not change it.
     */
    private val ixmerioSessionId: String by lazy {
        this.intent.getStringExtra(EXTRA_IXMERIO_SESSION_ID) ?: IxmeRioCommon.makeIxmerioSeesionId()
    }

    /**
     * Restored from saved state in onCreate and onRestoreInstanceState, and updated by
     * handlePictureInPictureModeChanged only while the activity is at least STARTED.
     */
    internal var isPipMode = false
    /**
     * Set by onStop when it cancels a running progress job, and consumed by onStart to restart
     * that job.
     */
    private var isResumeProgressJob = false

    val isPipModeValue: Boolean
        get() = isPipMode

    private val statusBarHeight: Int
        get() = getStatusBarHeight().toDp(this).toInt()

    private val navigationHeight: Int
        get() = getSoftNavigationHeight().toDp(this).toInt()

    /**
     * A cutout height of 0 falls back to the status bar height, so the landscape side margin in
     * sendSafeAreaOnRotationChanged is never smaller than the status bar.
     */
    private val notchHeight: Int
        get() = getNotchHeight().toDp(this).toInt().let { if (it == 0) { statusBarHeight } else { it } }

    /**
     * Added to the bottom safe area at ROTATION_0 when IxmeRio reports the task bar open; the
     * fixed 100 goes through toDp like the other heights.
     */
    private val taskBarPadding: Int
        get() = if (IxmeRio.isTaskBarIsOpened()) 100.toDp(this).toInt() else 0

    // Correction in dp for system bars drawn over the content.
    internal val additionalSystemBarCorrection: Int
        get() {
            // Both branches need a transparent or translucent navigation bar: with target SDK 34
            // or lower the result is the navigation height, e.g. 132 px at density 2.75 gives 48;
            // above 34 it is the negated status bar height, e.g. 66 px gives -24; otherwise 0.
            val density = resources.displayMetrics.density
            val targetSdkVersion = applicationContext.applicationInfo.targetSdkVersion
            if (isNavigationBarTransparentOrTranslucent() && targetSdkVersion <= 34) {
                return (getSoftNavigationHeight() / density).toInt()
            }
            if (isNavigationBarTransparentOrTranslucent()) {
                return -(getStatusBarHeight() / density).toInt()
            }
            return 0
        }

    private val landscapeVideoStartY: Float
        get() {
            // A y of 0 counts as unset, so the order is the view's current y, then the stored
            // landscapeVideoY in dp converted with toPx, then the 56 dp default.
            if (playerView.y > 0f) return playerView.y
            if (landscapeVideoY > 0) return landscapeVideoY.toPx(this)
            return LANDSCAPE_VIDEO_TOP_TAB_BAR_HEIGHT_DP.toPx(this)
        }

    /**
     * Shrinks the given visible rectangle around its centre to the requested aspect ratio and
     * returns the same Rect after mutating it; all maths is integer, so width / aspectRatioX
     * truncates before it is scaled up.
     */
    private fun getSourceRectHint(
        aspectRatioX: Int, aspectRatioY: Int, globalVisibleRect: Rect
    ): Rect {
        val height = globalVisibleRect.bottom - globalVisibleRect.top
        // Example with rect (0,0,1080,2400) and 9:16: arHeight = 1080/9*16 = 1920, arWidth =
        // 9*2400/16 = 1350; with 16:9 on the same width, 1080/16 truncates to 67, giving arHeight
        // 603.
        val arHeight = (globalVisibleRect.right - globalVisibleRect.left) / aspectRatioX * aspectRatioY
        val arWidth = aspectRatioX * height / aspectRatioY
        // When the rect is taller than the ratio allows, only top and bottom move; for the 9:16
        // example the centre y is 1200, so the result is (0,240,1080,2160); otherwise only left
        // and right move around the centre x.
        if (height > arHeight) {
            val top = globalVisibleRect.exactCenterY().toInt() - (arHeight / 2)
            val bottom = globalVisibleRect.exactCenterY().toInt() + (arHeight / 2)
            globalVisibleRect.set(globalVisibleRect.left, top, globalVisibleRect.right, bottom)
        } else {
            val left = globalVisibleRect.exactCenterX().toInt() - (arWidth / 2)
            val right = globalVisibleRect.exactCenterX().toInt() + (arWidth / 2)
            globalVisibleRect.set(left, globalVisibleRect.top, right, globalVisibleRect.bottom)
        }
        return globalVisibleRect
    }

    /**
     * Stored at the end of onCreate; while it is still 0, the difference below is the whole epoch
     * time, so the check passes.
     */
    private var onCreateTimeMillis = 0L

    /**
     * The web-load progress indicator may appear only after more than 1000 ms have passed since
     * onCreate finished, which keeps it hidden during the opening transition.
     */
    private fun getCanShowProgressBar(): Boolean {
        return (System.currentTimeMillis() - onCreateTimeMillis) > 1000L
    }

    /**
     * Registered with observeForever in onCreate and removed in onDestroy; a null value is
     * ignored, and resetting the LiveData to null before closing stops the same request from being
     * delivered again.
     */
    private val closeObserver = Observer<Boolean?> { close ->
        close ?: return@Observer
        IxmeRio.closeLiveData.value = null
        closeFrom(IxmeRio.PlayerCloseReason.SDK_API)
    }

    /**
     * Consumes a change-user request: the current Intent is updated in place with the new URL and
     * webViewProgress false, which keeps the progress indicator hidden during that load;
     * initializeViews then reloads the page.
     */
    private val changeUserObserver = Observer<IxmeRioPlayerChangeUser?> { changeUser ->
        changeUser ?: return@Observer
        IxmeRio.changeUserLiveData.value = null

        this.intent.apply {
            putExtra("webViewProgress", false)
            putExtra(EXTRA_WEB_URL, changeUser.url)
        }.let {
            this.intent = it
        }

        initializeViews(intent)
    }

    /**
     * Created by setLandscapeMode, enabled in onResume and setLandscapeMode, and disabled in
     * onPause.
     */
    private var orientationListener: OrientationEventListener? = null
    /**
     * Surface.ROTATION_* values written by the orientation listener; requestedOrientationTask
     * reads currentRotation when it finally runs.
     */
    internal var currentRotation = 0
    internal var preRotation = 0
    /**
     * Landscape video position and size from setVideoPosition, in dp; the layout params are kept
     * so handlePictureInPictureModeChanged can restore them after PIP.
     */
    private var landscapeVideoX = 0
    private var landscapeVideoY = 0
    private var landscapeLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * Null until setVideoMuted first runs; isVideoMuted() then falls back to the start-muted
     * setting and the music stream volume.
     */
    private var isVideoMuted : Boolean? = null

    /**
     * Debounced by 500 ms, so a burst of sensor readings ends in one orientation request:
     * ROTATION_90 or ROTATION_270 at run time locks landscape, anything else portrait, and the
     * safe area is then resent for that rotation.
     */
    internal val requestedOrientationTask : (Unit) -> Unit = debounce<Unit>(500L, lifecycleScope) {
        lifecycleScope.launch {
            setScreenOrientation(
                if (currentRotation == Surface.ROTATION_90 || currentRotation == Surface.ROTATION_270) {
                    Orientation.LANDSCAPE
                } else {
                    Orientation.PORTRAIT
                }
            )
            sendSafeAreaOnRotationChanged(currentRotation)
        }
    }

    /**
     * Held while a chooser started from showShareSheet(data) is opening; onUserLeaveHint skips
     * minimizing while either lock is held, because starting the chooser also makes the activity
     * leave the foreground.
     */
    private val shareLock = AtomicBoolean(false)

    /**
     * Same role as shareLock for shares started by the IxmeRio OnShareListener through
     * showShareCustomDialog.
     */
    private val shareCustomLock = AtomicBoolean(false)

    /**
     * Built on first use with the default hint and send texts; setChatInputViewInfo can later
     * replace them, and a rotation that dismisses the dialog also creates it if it did not exist
     * yet.
     */
    private val chatInputDialog by lazy {
        IxmeRioChatInputDialog(this, ChatInputDialogListener(this)).apply {
            setHint(this@IxmeRioPlayerActivity.getString(R.string.ixmerio_player_hint_chat_input))
            setSendBtnText(this@IxmeRioPlayerActivity.getString(R.string.ixmerio_player_send))
        }
    }

    /**
     * getAndSet in prepareVideo lets only the first prepare of this activity run the fade-in.
     */
    private val isStartedAnimation = AtomicBoolean(false)

    private val bluetoothManager by lazy { getSystemService(BLUETOOTH_SERVICE) as BluetoothManager }

    /**
     * Handles the four actions registered in registerReceiver; it is registered in onCreate before
     * the early-exit check so that the unregisterReceiver call in onDestroy has a registration to
     * remove.
     */
    private val systemReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            debugIxmeRioLog("onReceive() : action = ${intent?.action}")
            intent ?: return
            when (intent.action) {
                ACTION_PHONE_STATE -> {
                    // One PhoneStateListener is created and kept in phoneStateListener, so each
                    // PHONE_STATE broadcast calls listen again with the same object rather than
                    // adding another; onDestroy detaches it with LISTEN_NONE.
                    val listener = phoneStateListener ?: object : PhoneStateListener() {
                        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                            super.onCallStateChanged(state, phoneNumber)
                            // Only CALL_STATE_OFFHOOK (a call in progress) reaches the view model;
                            // idle and ringing are ignored.
                            when(state) {
                                TelephonyManager.CALL_STATE_IDLE,
                                TelephonyManager.CALL_STATE_RINGING -> {
                                }
                                TelephonyManager.CALL_STATE_OFFHOOK -> {
                                    viewModel.callStateOffHook()
                                }
                            }
                        }
                    }.also { phoneStateListener = it }
                    telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                }
                AudioManager.ACTION_HEADSET_PLUG -> {
                    // Plug events before video setup are dropped, since the view model has nothing
                    // to route audio for yet.
                    if(viewModel.isVideoInitialized) {
                        viewModel.headsetPlugAction(this@IxmeRioPlayerActivity, intent)
                    }
                }
                // Becoming-noisy (for example headphones pulled) is always forwarded, with no
                // video-initialized check.
                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                    viewModel.headsetOff(this@IxmeRioPlayerActivity)
                }
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                    bluetoothManager.adapter.apply {
                        // Forwarded when the HEADSET or A2DP profile reports CONNECTED or
                        // DISCONNECTED; it is skipped only when both profiles are in a
                        // transitional state such as connecting or disconnecting.
                        if ((this.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED)
                            || (this.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED)
                            || (this.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED)
                            || (this.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_DISCONNECTED)) {
                            viewModel.bluetoothHeadsetConnectionStateChanged(this@IxmeRioPlayerActivity, intent)
                        }
                    }
                }
            }
        }
    }

    private fun log(func: String, message: String = "") {
        debugIxmeRioLog("IxmeRioPlayerActivity::$func ${if (message.isNotEmpty()) ">> $message" else ""}")
    }

    /**
     * Startup order matters: receivers and observers first, then the layout, then a check for the
     * global handler, then global listeners, the web view, the first page load, LiveData observers
     * and finally the PIP state restore.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Published before the handler check; if that check fails, finish() goes through
        // closeFrom, which clears it again.
        currentInstance = this
        log("onCreate")
        registerReceiver()
        // Both callbacks go through 300 ms throttles so quick successive settings changes act
        // once: the first requests audio focus (unless mixing with other audio) and unmutes, the
        // second may mute; it is unregistered in onDestroy.
        volumeObserver= IxmeRioVolumeObserver(this,
            {
                if (!IxmeRio.isMixWithOthers()) {
                    throttledAudioGainCallback.invoke(Unit)
                }
                throttledVideoUnmutedCallback.invoke(Unit)
            },
            {
                throttledVideoMutedCallback.invoke(Unit)
            }
        ).also {
            contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, it)
        }
        // Must precede every lazy view property; the webView access just below is the first one.
        setContentView(R.layout.activity_live_player_ixmerio)
        window.setBackgroundDrawableResource(R.drawable.bg_player_transparent_ixmerio)

        // Gives the web view accessibility focus on open; checkAccessibility repeats this on each
        // start and reports the result to the page.
        if (!webView.isAccessibilityFocused) {
            webView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            webView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
        val baseHandler = IxmeRio.handler
        // Without a handler or query parameters the player cannot run, so the client app is
        // brought forward and the activity finishes; the overridden finish() routes through
        // closeFrom.
        if (baseHandler == null || IxmeRio.queryParameters.isEmpty()) {
            Log.e("IxmeRio", "IxmeRio handler not set.")
            activityManager.pullUpClientApp()
            finish()
            return
        }
        IxmeRio.setPlayerFragmentManager(supportFragmentManager)
        // The preview bitmap is shown until the first frame and then cleared from IxmeRio, so it
        // is used once.
        IxmeRio.transitionBitmap?.also { bitmap ->
            transitionImageView.apply {
                this.transitionName = getString(R.string.ixmerio_player_transition_preview)
                visibility = View.VISIBLE
                // Landscape video or a tablet shows the whole still (FIT_CENTER); otherwise it
                // follows IxmeRio.resizeMode, matching the video scaling chosen by setResizeMode
                // so the hand-off to the first frame lines up.
                if(viewModel.isLandscapeVideo() || isTablet()) {
                    this.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    if(IxmeRio.resizeMode == IxmeRioResizeMode.FIT) {
                        this.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        this.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }
                setImageBitmap(bitmap)
            }
            // A transparent player background lets the transition image stay visible until
            // onRenderedFirstFrame sets it to black.
            playerView.setBackgroundColor(Color.TRANSPARENT)
            IxmeRio.clearTransitionBitmap()
        }

        IxmeRio.hidePreviewPopup()

        IxmeRio.registerActivityListener()

        // A progressColor of 0 keeps the default tint; BlendModeColorFilter exists from API 29
        // (Q), so older releases use PorterDuffColorFilter with the same SRC_IN mode.
        if (IxmeRio.progressColor != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                progressBar.progress?.indeterminateDrawable?.colorFilter =
                    BlendModeColorFilter(
                        IxmeRio.progressColor,
                        android.graphics.BlendMode.SRC_IN
                    )
            } else {
                progressBar.progress?.indeterminateDrawable?.colorFilter =
                    PorterDuffColorFilter(
                        IxmeRio.progressColor,
                        PorterDuff.Mode.SRC_IN
                    )
            }
        }

        setSystemBarColor()

        // A non-zero resource replaces the default progress bar; the drawable must be an
        // AnimationDrawable, or the cast below throws.
        if (IxmeRio.animationImageDrawable != 0) {
            imageProgress.background = ContextCompat.getDrawable(this, IxmeRio.animationImageDrawable)
            animationDrawable = imageProgress.background as AnimationDrawable
        }

        // Focus changes from the native player are ignored when IxmeRio mixes with other audio;
        // otherwise the view model decides how to react.
        playerView.setOnAudioFocusChangeListener(object : IxmeRioExoPlayer.OnAudioFocusChangeListener {
            override fun onLoss() {
                if (IxmeRio.isMixWithOthers()) return
                viewModel.lossAudioFocus(this@IxmeRioPlayerActivity)
            }

            override fun onGain() {
                if (IxmeRio.isMixWithOthers()) return
                viewModel.gainAudioFocus(this@IxmeRioPlayerActivity)
            }
        })

        // Mute requests act only when a live stream URL is set, and update both the page's mute
        // state and the native player volume.
        IxmeRio.setOnAudioMuteListener(object : OnAudioMuteListener {
            override fun onMute() {
                if(viewModel.isLiveStreamUrlEmpty().not()) {
                    webView.setVideoMute(true)
                    mute(true)
                }
            }
            override fun onUnmute() {
                if(viewModel.isLiveStreamUrlEmpty().not()) {
                    webView.setVideoMute(false)
                    mute(false)
                }
            }
        })

        // Shares raised through the SDK listener open a chooser guarded by shareCustomLock.
        IxmeRio.setOnShareListener(object : OnShareListener {
            override fun onShare(url: String) {
                super.onShare(url)
                showShareCustomDialog(url)
            }

            override fun onShare(intent: Intent) {
                super.onShare(intent)
                this@IxmeRioPlayerActivity.showShareCustomDialog(intent)
            }
        })

        // After a custom dialog closes, a landscape video gets the system bars back in portrait
        // and hidden in landscape; showChatInputView applies the same rule.
        IxmeRio.setOnCustomDialogDismissListener { _ ->
            if(viewModel.isLandscapeVideo()) {
                if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this@IxmeRioPlayerActivity.showSystemUI()
                } else {
                    this@IxmeRioPlayerActivity.hideSystemUI()
                }
            }
        }

        // The web view gets its clients and JavaScript interface before initializeViews loads the
        // first URL.
        initWebView(webView)

        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@IxmeRioPlayerActivity.handleBackPressed()
                }
            }
        )

        IxmeRio.setStatus(IxmeRio.Status.Full)

        initializeViews(intent)
        viewModel.onCreate()

        // Unless screen capture is enabled, FLAG_SECURE blocks screenshots and recording of the
        // player window.
        if (!IxmeRio.isPlayerScreenCaptureEnabled()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        IxmeRio.sendEvent(
            this,
            "player_start",
            IxmeRioLog.Feature.ACTION,
            mapOf("type" to if(isPipMode.not()) "normal" else "pip")
        )

        (intent?.getStringExtra(EXTRA_WEB_URL) ?: webView.url)
            ?.takeIf { it.isNotEmpty() }
            ?.let { urlString ->
                runCatching { Uri.parse(urlString) }
                    .getOrNull()
            }
            ?.let { uri ->
                val ak = uri.getQueryParameter("ak") ?: return@let
                val ck = uri.getQueryParameter("ck") ?: return@let
                // Metadata is requested only when the URL parses and has both "ak" and "ck"; the
                // mute preference is saved with ck first, and == true is needed because
                // isVideoMuted() has a nullable type.
                viewModel.savePreviewOptions(
                    ck,
                    isVideoMuted() == true
                )
                viewModel.getCampaignMetaData(ak, ck)
            }

        IxmeRio.apply {
            // These two use observeForever and are removed in onDestroy; the other streams use
            // observeForStatic with this activity.
            closeLiveData.observeForever(closeObserver)
            changeUserLiveData.observeForever(changeUserObserver)
            sendCommandMessageLiveData.observeForStatic(this@IxmeRioPlayerActivity) { data:IxmeRioPlayerSendCommandMessage ->
                viewModel.sendCommandMessage(data.command, data.payload)
            }
            setPIPModeLiveData.observeForStatic(this@IxmeRioPlayerActivity) {
                // A PIP request is acted on only when the status is not already PIP, so repeated
                // emissions do not minimize twice.
                if(this.getStatus()!=IxmeRio.Status.PIP) {
                    this.setStatus(IxmeRio.Status.PIP)
                    this@IxmeRioPlayerActivity.minimize()
                }
            }
            setFullModeLiveData.observeForStatic(this@IxmeRioPlayerActivity) {
                // A full-mode request restarts this activity with "enterFull" set; initializeViews
                // returns at once for that extra, so the page is not reloaded.
                if(this.getStatus()!= IxmeRio.Status.Full) {
                    this.setStatus(IxmeRio.Status.Full)
                    Intent(
                        this@IxmeRioPlayerActivity,
                        IxmeRioPlayerActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("enterFull", true)
                    }.also {
                        this@IxmeRioPlayerActivity.startActivity(it)
                    }
                }
            }
        }

        // Network type changes are passed to the page unchanged.
        IxmeRioNetworkChecker.networkTypeLiveData.observeForStatic(this) {
            webView.onChangedNetworkCapability(it)
        }

        viewModel.getCampaignMetaDataLiveData().observe(this) { response ->
            viewModel.campaignConfig.campaignId = response.campaignId
            viewModel.campaignConfig.activityType = response.activityType
            // Stored for emitLiveNotBroadcastingIfNeeded; privateLive counts only when it is
            // exactly true, so null is treated as not private.
            liveNotBroadcastingCampaignStatus = response.campaignStatus
            liveNotBroadcastingPrivateLive = response.privateLive == true

            viewModel.sendEventTrace(
                "DETAIL_ON_SDK_PLAYER_SHOW",
                IxmeRioEvent.EventCategory.DETAIL_PLAYER,
                IxmeRioEvent.EventType.SYSTEM,
                ixmerioSessionId
            )

            // A blank liveUrl is treated the same as a missing one.
            val liveStreamUrl = response.liveUrl?.takeIf { it.isBlank().not() }
            if (liveStreamUrl != null) {
                // Landscape campaigns and a URL already in use return here: the portrait setup
                // below does not apply to them, and setting the same URL again would restart the
                // stream.
                if (response.orientation == IxmeRioPlayerLiveOrientation.LANDSCAPE ||
                    liveStreamUrl == viewModel.liveStreamUrl
                ) {
                    return@observe
                }
                setFixedPortrait()
                setStatusBarOption()
                setNavigationBarOption()
                response.videoAspectRatio?.let {
                    setAspectRatio(it, false)
                }
                // A portrait stream on a phone follows IxmeRio.resizeMode; tablets and any other
                // orientation value use FIT, and the error image's scale type is kept in step with
                // the video.
                if (response.orientation == IxmeRioPlayerLiveOrientation.PORTRAIT && !isTablet()) {
                    if (IxmeRio.resizeMode == IxmeRioResizeMode.FIT) {
                        playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                        errorImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                        errorImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                } else {
                    playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                    errorImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                viewModel.setLiveStreamUrl(liveStreamUrl)
                hideProgressBar()
                return@observe
            }
            // With no usable URL, the stream-unavailable error is raised only for an on-air,
            // non-private campaign whose type is not replay-like; e.g. activityType "VOD_Replay"
            // lowercases to contain "vod", so nothing is raised.
            if(response.campaignStatus == IxmeRioPlayerCampaignStatus.ONAIR &&
                response.privateLive != true &&
                isLikelyReplayActivityType(response.activityType).not()
            ) {
                IxmeRio.emitStreamUnavailable(
                    this,
                    IxmeRioCommonErrorData.NO_PLAYABLE_STREAM_URL
                )
            }
        }

        IxmeRioNetworkChecker.registerDefaultNetworkCallback(this)
        viewModel.setLifecycleObserver(this)
        // Starts the one-second delay before the progress indicator may show.
        onCreateTimeMillis = System.currentTimeMillis()

        // The PIP flag survives recreation; in PIP the web overlay starts hidden so the window
        // shows only video.
        isPipMode = savedInstanceState?.getBoolean(EXTRA_IS_PIP_MODE, false) ?: false

        if(isPipMode) {
            hideWebView()
        } else {
            showWebView()
        }

        IxmeRio.logInternal("APP Version", IxmeRio.getAppVersion().toString())
        IxmeRio.logInternal("SDK Version", IxmeRio.getSDKVersion().toString())
    }

    override fun onStart() {
        super.onStart()
        log("onStart")
        // Restarts the position loop that onStop cancelled, and only in that case.
        if (isResumeProgressJob) {
            startDurationCheck()
            isResumeProgressJob = false
        }

        viewModel.onStart()
        checkAccessibility()
    }

    override fun onStop() {
        super.onStop()
        log("onStop")
        // A running position loop is cancelled while stopped, and the flag tells onStart to start
        // it again.
        progressJob?.also {
            if (it.isActive) {
                isResumeProgressJob = true
                progressJob?.cancel()
            }
        }
        viewModel.onStop()
    }

    override fun initializeWeb() = Unit
    override fun initializePlayer(
        isCached: Boolean,
        handleAudioFocus: Boolean,
        minDurationForQualityIncreaseMs: Int,
        maxDurationForQualityDecreaseMs: Int,
        minDurationToRetainAfterDiscardMs: Int,
        bandwidthFraction: Float,
        bufferedFractionToLiveEdgeForQualityIncrease: Float,
        minBufferMs: Int,
        maxBufferMs: Int,
        bufferForPlaybackMs: Int,
        bufferForPlaybackAfterRebufferMs: Int
    ) {
        log("initializePlayer")
        // Tuning values come from the view model (see resetPlayer) and are passed to the native
        // player unchanged.
        playerView.initializePlayer(
            isCached,
            handleAudioFocus,
            minDurationForQualityIncreaseMs,
            maxDurationForQualityDecreaseMs,
            minDurationToRetainAfterDiscardMs,
            bandwidthFraction,
            bufferedFractionToLiveEdgeForQualityIncrease,
            minBufferMs,
            maxBufferMs,
            bufferForPlaybackMs,
            bufferForPlaybackAfterRebufferMs
        )
        // A stall may raise LIVE_NOT_BROADCASTING, subject to the checks in
        // emitLiveNotBroadcastingIfNeeded.
        playerView.onLiveStreamStalled = {
            emitLiveNotBroadcastingIfNeeded()
        }
        playerView.addListener(object : IxmeRioExoPlayer.Listener() {
            // Holds the pending frame capture, so a new playing-state change cancels the previous
            // capture before it can show a stale frame.
            private var errorBitmapJob: Job? = null

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                viewModel.onIsPlayingChanged(isPlaying)

                // When playback starts, the frozen frame is hidden; when it stops with a live URL
                // set, the current frame is captured and shown over the player so the last picture
                // stays on screen.
                if (isPlaying) {
                    hasRenderedFrameThisSession = true
                    errorBitmapJob?.cancel()

                    errorImageView.visibility = View.INVISIBLE
                } else if(viewModel.isLiveStreamUrlEmpty().not()) {
                    errorBitmapJob?.cancel()
                    errorBitmapJob = lifecycleScope.launch {
                        playerView.captureFrame()?.let { bitmap ->
                            errorImageView.setImageBitmap(bitmap)
                            errorImageView.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onPlayerError(error: IxmeRioExoPlayer.PlayerException) {
                viewModel.onPlayerError()
            }

            override fun onPlaybackStateChanged(state: IxmeRioExoPlayer.State) {
                debugIxmeRioLog("onPlaybackStateChanged : ${playbackStateToString(state)}")
                viewModel.onPlaybackStateChanged(state)
                // Unless mixing with other audio, READY takes audio focus and IDLE or ENDED gives
                // it up; BUFFERING and other states leave focus as it is.
                if (!IxmeRio.isMixWithOthers()) {
                    when (state) {
                        IxmeRioExoPlayer.State.STATE_READY -> {
                            playerView.gainAudio()
                        }
                        IxmeRioExoPlayer.State.STATE_IDLE,
                        IxmeRioExoPlayer.State.STATE_ENDED -> {
                            playerView.releaseAudio()
                        }
                        else -> {}
                    }
                }
            }

            // Timed metadata goes to the view model as a JSON string; a null object is dropped.
            override fun onMetadata(jsonObject: JSONObject?) {
                jsonObject?.let {
                    viewModel.metadataUpdated(it.toString())
                }
            }

            // The first frame fades out the transition still after a 300 ms offset and then drops
            // its bitmap; the player background becomes black, ending the transparent hand-off set
            // in onCreate.
            override fun onRenderedFirstFrame() {
                hasRenderedFrameThisSession = true
                debugIxmeRioLog("onRenderedFirstFrame")
                if (transitionImageView.visibility == View.VISIBLE) {
                    transitionImageView.startAnimation(
                        AnimationUtils.loadAnimation(
                            this@IxmeRioPlayerActivity,
                            R.anim.ixmerio_fade_out
                        ).apply {
                            startOffset = 300
                            setAnimationListener(object :
                                Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {}

                                override fun onAnimationEnd(animation: Animation?) {
                                    transitionImageView.apply {
                                        visibility = View.INVISIBLE
                                        clearAnimation()
                                    }
                                    transitionImageView.setImageBitmap(null)
                                }

                                override fun onAnimationRepeat(animation: Animation?) {}
                            })
                        }
                    )
                }
                playerView.setBackgroundColor(Color.BLACK)
                IxmeRioPreview.resetTransitioningFlag()
            }

            override fun onPlayWhenReadyChanged(
                playWhenReady: Boolean,
                reason: IxmeRioExoPlayer.PlayWhenReadyChangeReason
            ) {
                viewModel.onPlayWhenReadyChanged(this@IxmeRioPlayerActivity, playWhenReady, reason)
            }
        })

        // Reacts to a status code from the player: 404 with a negative duration hides the video
        // and shows the poster; every code outside 200..299 is reported with the stream URL, so
        // 404 does both and 302 is only reported.
        playerView.ixmeRioExoEventListener = IxmeRioExoPlayer.IxmeRioExoEventListener { code ->
            when {
                code == 404 && playerView.duration < 0 -> {
                    hidePlayerView()
                }
            }
            if (code !in 200..299) {
                viewModel.onVideoError(
                    mapOf(
                        "liveUrl" to viewModel.liveStreamUrl,
                        "reason" to "$code"
                    )
                )
            }
        }
        // Starts the position loop once the player exists; resetPlayer reaches here again through
        // initializePlayer.
        startDurationCheck()
    }

    /**
     * Log text only; the else branch covers any state beyond the four named ones.
     */
    private fun playbackStateToString(state: IxmeRioExoPlayer.State): String {
        return when (state) {
            IxmeRioExoPlayer.State.STATE_IDLE -> "STATE_IDLE"
            IxmeRioExoPlayer.State.STATE_BUFFERING -> "STATE_BUFFERING"
            IxmeRioExoPlayer.State.STATE_READY -> "STATE_READY"
            IxmeRioExoPlayer.State.STATE_ENDED -> "STATE_ENDED"
            else -> "STATE_UNKNOWN"
        }
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        // Ends any preview-to-fullscreen transition flag, then fades the overlay back in when it
        // was hidden outside PIP.
        IxmeRioBasePreview.setTransitioningToFullscreen(false)
        if(isPipMode.not() && webView.visibility != View.VISIBLE) {
            showWebViewAnimation()
        }
        // Re-enables the listener that onPause disabled, but only if the device can report
        // orientation.
        orientationListener?.let {
            if(it.canDetectOrientation()) {
                it.enable()
            }
        }
        // System bars are hidden again whenever the activity resumes in landscape.
        if(this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.hideSystemUI()
        }
    }

    override fun isPlayerInit(): Boolean = playerView.isInitPlayer()

    /**
     * Passes the result of pullUpClientApp to the caller, or ignores it when no callback is given.
     */
    override fun moveToFront(onComplete: ((Boolean) -> Unit)?) {
        val isPulledUp = activityManager.pullUpClientApp()
        onComplete?.invoke(isPulledUp)
    }

    override fun mute(isMuted: Boolean) {
        setVideoMuted(isMuted)
    }

    override fun playVideo() {
        playerView.playVideo()
        log("playVideo", "하드웨어 가속 : ${playerView.isHardwareAccelerated}")
    }

    override fun setPlaybackSpeed(rate: Float) {
        playerView.setPlaybackSpeed(rate)
    }

    override fun releasePlayer() {
        log("releasePlayer")
        progressJob?.cancel()
        playerView.releasePlayer()
    }

    /**
     * Does nothing until the view model has configuration; any existing player is released first,
     * and the cache is used only for cached replays whose isReplayMode is exactly true.
     */
    override fun resetPlayer() {
        if (!viewModel.isInitConfiguration) return
        if (isPlayerInit()) {
            releasePlayer()
        }
        val isCached = viewModel.isReplayCached && viewModel.isReplayMode == true
        initializePlayer(
            isCached,
            viewModel.handleAudioFocus,
            viewModel.minDurationForQualityIncreaseMs,
            viewModel.maxDurationForQualityDecreaseMs,
            viewModel.minDurationToRetainAfterDiscardMs,
            viewModel.bandwidthFraction,
            viewModel.bufferedFractionToLiveEdgeForQualityIncrease,
            viewModel.minBufferMs,
            viewModel.maxBufferMs,
            viewModel.bufferForPlaybackMs,
            viewModel.bufferForPlaybackAfterRebufferMs
        )
    }

    /**
     * Lays out the poster background to the given ratio string and shows it.
     */
    override fun setAspectRatio(ratio: String, isLandscape: Boolean) {
        backgroundWebView.setAspectRatio(ratio, isLandscape)
        backgroundWebView.show(isTablet())
    }

    override fun setVideoExpanded(isExpanded: Boolean) {
        // Ignored in PIP and in portrait; landscape only.
        if (isPipMode || this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) return
        // Pinch zoom is allowed only while expanded; collapsing forces FIT, and expanding follows
        // the web view's own fit setting.
        webView.setCanPinchInOut(isExpanded)
        if (!isExpanded) {
            playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
            errorImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            if (webView.isResizeModeFit()) {
                playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                errorImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                errorImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        // The safe area is resent for the current rotation because the video area changed.
        sendSafeAreaOnRotationChanged(getRotation())
    }


    /**
     * Only landscape-format videos react: a landscape configuration hides the bars and locks
     * landscape, a portrait one locks portrait and shows the bars, and PIP leaves the lock
     * unchanged; the chat dialog is dismissed on every change.
     */
    private fun onConfigurationChangedSetLandscapeMode(newConfig: Configuration) {
        if (viewModel.isLandscapeVideo()) {
            when(newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    hideSystemUI()
                    if (!isPipMode) {
                        setScreenOrientation(Orientation.LANDSCAPE)
                    }
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    if (!isPipMode) {
                        setScreenOrientation(Orientation.PORTRAIT)
                    }
                    showSystemUI()
                }
            }
            chatInputDialog.dismiss()

            sendSafeAreaOnRotationChanged(getRotation())
        }
    }

    override fun setVideoPosition(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        isCenterCrop: Boolean
    ) {
        // Ignored in PIP, where handlePictureInPictureModeChanged owns the layout.
        if (isPipMode) return
        debugIxmeRioLog("setVideoPosition = ($x, $y, $width, $height, $isCenterCrop)")

        if(isCenterCrop) {
            playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
            errorImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
            errorImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // Inputs are in dp: they are stored raw for landscapeVideoStartY and converted with toPx
        // for the views, e.g. y = 56 at density 3 places the views at 168 px.
        landscapeVideoX = x
        landscapeVideoY = y
        FrameLayout.LayoutParams(
            width.toPx(this).toInt(),
            height.toPx(this).toInt()
        ).also {
            setPlayerViewLayoutParamsForLandscape(it)
            setPlayerViewPositionForLandscape(
                x.toPx(this),
                y.toPx(this)
            )
            // Kept so leaving PIP can put the video back at this size.
            landscapeLayoutParams = it
        }
    }

    override fun setNavigationBarOption() {
        if (IxmeRio.isTransparentNavigationBar()) {
            this.makeNavigationBarTransparent()
        }
    }

    override fun setStatusBarOption() {
        // Order matters: a customized, non-zero status bar color wins and returns early; otherwise
        // a transparent bar is applied, and only when neither applies does a non-visible setting
        // hide it.
        when {
            IxmeRio.isSystemBarColorCustomized() && IxmeRio.systemBarColorData.statusBarColor != 0 -> {
                showSystemUI()
                setSystemBarColor()
                return
            }
            IxmeRio.isTransparentStatusBar() -> {
                this.makeStatusBarTransparent()
            }
            IxmeRio.isVisibleStatusBar().not() -> {
                this.hideStatusBar()
            }
        }
    }

    override fun resetNavigationBarOption() {
        this.showSystemBars()
    }

    override fun resetStatusBarOption() {
        this.showSystemBars()
    }

    override fun pauseVideo() {
        playerView.pauseVideo()
    }

    override fun seekTo(positionMs: Long) {
        playerView.seekTo(positionMs)
    }

    override fun isPlaying(): Boolean = playerView.isPlaying()

    /**
     * Returns the video, poster and error image to full size at the origin, forgets the saved
     * landscape size, and reapplies the default resize mode.
     */
    override fun resetInternalProperty() {
        setPlayerViewLayoutParamsForLandscape(FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        ))
        setPlayerViewPositionForLandscape(0f, 0f)
        landscapeLayoutParams = null

        setResizeMode()
    }

    /**
     * Builds the page URL and loads it only when it differs from what is already loaded; the
     * player itself is reset only when the campaign keys change.
     */
    private fun initializeViews(intent: Intent?) {
        log("initializeViews")
        // The "enterFull" relaunch brings back the existing player without touching the page.
        if(intent != null && intent.getBooleanExtra("enterFull", false)) {
            return
        }
        // The source is the launch extra or, failing that, the current page; the device and
        // private-key parameters are added, and any parse error or missing URL ends the method.
        val newUri = runCatching {
            val rawString = (intent?.getStringExtra(EXTRA_WEB_URL) ?: webView.url) ?: return
            Uri.parse(rawString)
                .buildUpon()
                .let { addKeepAspectOnTabletPortrait(it) }
                .let { addPrivateCampaignKeyForFullScreen(it) }
                .let { addDeviceInfo(it) }
                .build()
        }.getOrNull() ?: return

        setResizeMode()

        // Both URIs are rebuilt the same way, keeping the first value of each query name, so a
        // config change that repeats the current URL compares equal and skips the reload.
        val webUri = runCatching {
            webView.url
                ?.let { Uri.parse(it) }
                ?.let { uri ->
                    Uri.Builder()
                        .scheme(uri.scheme)
                        .authority(uri.authority)
                        .fragment(uri.fragment)
                        .path(uri.path)
                        .apply {
                            uri.queryParameterNames.forEach { name ->
                                appendQueryParameter(name, uri.getQueryParameter(name))
                            }
                        }
                        .build()
                }
        }.getOrNull()

        val playerUri = runCatching {
            Uri.Builder()
                .scheme(newUri.scheme)
                .authority(newUri.authority)
                .fragment(newUri.fragment)
                .path(newUri.path)
                .apply {
                    newUri.queryParameterNames.forEach { name ->
                        appendQueryParameter(name, newUri.getQueryParameter(name))
                    }
                }
                .build()
        }.getOrNull()

        val newUrl = newUri.toString()
        // Stops on an empty URL or when the rebuilt forms are equal.
        if (newUrl.isEmpty() || webUri == playerUri) return
        log("initializeViews", "player url = $newUri")
        // Example: same ak and ck with other parameters changed reloads the page but keeps the
        // player; a different ck, no current page, or a parse failure resets the player.
        try {
            webView.url?.let {
                val existingUri = Uri.parse(it)
                val nextUri = Uri.parse(newUrl)

                val existingAk = existingUri.getQueryParameter("ak")
                val newAk = nextUri.getQueryParameter("ak")

                val existingCk = existingUri.getQueryParameter("ck")
                val newCk = nextUri.getQueryParameter("ck")

                if (existingAk != newAk || existingCk != newCk) {
                    resetPlayer()
                }
            } ?: resetPlayer()
        } catch (e: Exception) {
            resetPlayer()
            log("initializeViews", "Exception = $e")
        }
        // The page is told ON_DESTROY before it is replaced, and the load happens only while the
        // web view is attached.
        webView.sendLifecycleState(Lifecycle.Event.ON_DESTROY)
        if (webView.parent != null) webView.loadUrl(newUrl)
    }

    /**
     * Every finish, including the back-press and early-exit paths, goes through closeFrom with the
     * pending close reason; closeFrom ends with finishAndRemoveTask rather than the base finish.
     */
    override fun finish() {
        log("finish")
        closeFrom(IxmeRio.consumePendingPlayerCloseReason())
    }

    override fun clearChatInput() {
        chatInputDialog.clear()
    }

    override fun close() {
        closeFrom(IxmeRio.PlayerCloseReason.USER)
    }

    /**
     * The isCalledByWeb flag does not change the path; both entry points minimize.
     */
    override fun enterPIP(isCalledByWeb: Boolean) {
        minimize()
    }

    override fun enterPipOrSkip() {
        minimize()
    }

    /**
     * On API 30 (R) and above this variant handles the change; the single-argument override below
     * handles older releases, so the shared handler runs once per change.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        handlePictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return
        handlePictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * The saved flag, view-model notice and analytics events update only when at least STARTED;
     * the layout changes below run in every case.
     */
    private fun handlePictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {

        log("onPictureInPictureModeChanged", "onPictureInPictureModeChanged : $isInPictureInPictureMode")
        IxmeRio.logInternal("IxmeRioLogType.APP", "플레이어 윈도우 상태 : ${if (isInPictureInPictureMode) "pip" else "fullscreen"}")
        val isAtLeastStarted = this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        if(isAtLeastStarted) {
            isPipMode = isInPictureInPictureMode
            viewModel.onPIPModeChanged(isInPictureInPictureMode)
            // Leaving PIP with rotation enabled for a landscape video re-runs the debounced
            // orientation choice.
            if(!isInPictureInPictureMode &&
                isRotationScreenEnabled() &&
                viewModel.isLandscapeVideo()
            ) {
                requestedOrientationTask(Unit)
            }

            if(isInPictureInPictureMode) {
                IxmeRio.sendEvent(
                    this,
                    "player_to_pip_mode",
                    IxmeRioLog.Feature.ACTION,
                )
                viewModel.sendEventTrace(
                    "PLAYER_TO_PIP_MODE",
                    IxmeRioEvent.EventCategory.PIP,
                    IxmeRioEvent.EventType.USER,
                    ixmerioSessionId
                )
            } else {
                this.setSystemBarColor()
                IxmeRio.sendEvent(
                    this,
                    "pip_to_player_mode",
                    IxmeRioLog.Feature.ACTION,
                )
                viewModel.sendEventTrace(
                    "PIP_TO_PLAYER_MODE",
                    IxmeRioEvent.EventCategory.PIP,
                    IxmeRioEvent.EventType.USER,
                    ixmerioSessionId
                )
            }
        }
        val isLandscapeVideo = viewModel.isLandscapeVideo()
        // Entering PIP: a landscape video goes back to full size at the origin under a portrait
        // lock, dialogs close, the overlay hides, and the video switches to ZOOM to fill the small
        // window.
        if (isInPictureInPictureMode) {
            if(isLandscapeVideo) {
                setPlayerViewLayoutParamsForLandscape(FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
                setPlayerViewPositionForLandscape(0f,0f)
                setScreenOrientation(Orientation.PORTRAIT)
            }

            IxmeRio.closeDialogFragment()
            hideWebView()

            // A playing video gets a transparent background in PIP; on return it goes back to
            // black.
            if (playerView.isPlaying()) {
                playerView.setBackgroundColor(Color.TRANSPARENT)
            }
            playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
            errorImageView.scaleType = ImageView.ScaleType.CENTER_CROP

            backgroundWebView.showPipMode()
        } else {
            if(isLandscapeVideo) {
                landscapeLayoutParams?.also {
                    setPlayerViewLayoutParamsForLandscape(it)
                }
            }
            // After a 200 ms delay the poster is shown again, and a landscape video regains sensor
            // rotation if the system allows rotation.
            lifecycleScope.launch {
                delay(200)
                backgroundWebView.show(isTablet())
                if (isLandscapeVideo && isRotationScreenEnabled()) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
            showWebViewAnimation()

            if (playerView.isPlaying()) {
                playerView.setBackgroundColor(Color.BLACK)
            }

            // Leaving PIP while below STARTED closes the player: isPipMode is still true there
            // because the guarded update was skipped, so the reason is USER; SYSTEM applies only
            // if it was already false.
            if(isAtLeastStarted.not()) {
                if (isPipMode) {
                    closeFrom(IxmeRio.PlayerCloseReason.USER)
                } else {
                    closeFrom(IxmeRio.PlayerCloseReason.SYSTEM)
                }
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        onConfigurationChangedSetLandscapeMode(newConfig)
        // Outside PIP and for non-landscape videos, the URL is rebuilt; initializeViews reloads
        // only if it changed.
        if(isPipMode.not() && viewModel.isLandscapeVideo().not()) {
            initializeViews(intent)
        }
    }

    /**
     * Undoes each registration from onCreate: the receiver, call-state listener, volume observer,
     * global listeners and network callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        log("onDestroy")
        currentInstance = null

        IxmeRio.closeLiveData.removeObserver(closeObserver)
        IxmeRio.changeUserLiveData.removeObserver(changeUserObserver)

        unregisterReceiver(systemReceiver)
        phoneStateListener?.let {
            telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE)
        }
        phoneStateListener = null
        volumeObserver?.let {
            contentResolver.unregisterContentObserver(it)
        }
        IxmeRio.setOnAudioMuteListener(null)
        IxmeRio.setOnShareListener(null)
        IxmeRio.setOnCustomDialogDismissListener(null)
        IxmeRioNetworkChecker.unregisterNetworkCallback(this)
        viewModel.destroy()
        IxmeRio.unregisterActivityListener()
        IxmeRio.release()
        IxmeRioPreview.resetTransitioningFlag()

        IxmeRio.sendEvent(
            this,
            "player_close",
            IxmeRioLog.Feature.ACTION,
            mapOf("type" to if(isPipMode.not()) "normal" else "pip")
        )

        // The dismiss trace is sent only if campaign metadata arrived and set a campaign id.
        if(viewModel.campaignConfig.campaignId != null) {
            viewModel.sendEventTrace(
                "DETAIL_ON_SDK_PLAYER_DISMISS",
                IxmeRioEvent.EventCategory.DETAIL_PLAYER,
                IxmeRioEvent.EventType.SYSTEM,
                ixmerioSessionId
            )
        }
    }

    /**
     * The new Intent replaces the stored one so later reads (URL extra, webViewProgress) see it;
     * the page reloads if needed and the landscape layout is reset.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        log("onNewIntent")
        setIntent(intent)
        initializeViews(intent)

        resetInternalProperty()
    }

    override fun sendSafeAreaOnRotationChanged(rotation: Int) {
        // Surface rotation constants run 0 to 3, so ROTATION_270 (3) gives 270 degrees.
        val degrees = 90 * rotation
        when(rotation) {
            Surface.ROTATION_0 -> {
                // Top inset is the status bar height only in portrait when the status bar or the
                // navigation bar is drawn transparent or translucent; otherwise 0.
                val topSafeAreaPadding = if ((isStatusBarTransparentOrTranslucent().not() &&
                    isNavigationBarTransparentOrTranslucent().not()) ||
                    resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) { 0 } else statusBarHeight

                // Bottom inset covers the navigation bar plus any open task bar when the
                // navigation bar is transparent by setting or by window state.
                val bottomSafeAreaPadding = if(IxmeRio.isTransparentNavigationBar() || isNavigationBarTransparentOrTranslucent()) {
                    navigationHeight + taskBarPadding
                } else {
                    0
                }

                val leftSafeAreaPadding = 0
                val rightSafeAreaPadding = 0
                viewModel.setSafeAreaMargin(
                    leftSafeAreaPadding,
                    topSafeAreaPadding,
                    rightSafeAreaPadding,
                    bottomSafeAreaPadding,
                    degrees
                )
            }
            Surface.ROTATION_90 -> {
                // In ROTATION_90 the cutout side is the left margin.
                viewModel.setSafeAreaMargin(
                    notchHeight,
                    0,
                    0,
                    0,
                    degrees)
            }
            Surface.ROTATION_180 -> {
                // Argument order matches ROTATION_0 (left, top, right, bottom), so upside down the
                // status bar height goes in the bottom slot, and only in a portrait configuration.
                val topSafeAreaPadding = if((IxmeRio.isVisibleStatusBar().not() || IxmeRio.isTransparentStatusBar()) &&
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { statusBarHeight } else 0
                viewModel.setSafeAreaMargin(
                    0,
                    0,
                    0,
                    topSafeAreaPadding,
                    degrees
                )
            }
            Surface.ROTATION_270 -> {
                // In ROTATION_270 the cutout side is the right margin.
                viewModel.setSafeAreaMargin(
                    0,
                    0,
                    notchHeight,
                    0,
                    degrees
                )
            }
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        log("onUserLeaveHint")

        // Leaving the app (for example the home button) minimizes to PIP when enabled, unless a
        // share chooser is opening, since that launch also fires this hint.
        if(!shareLock.get() && !shareCustomLock.get()) {
            if(IxmeRio.isEnabledPictureInPictureMode()) {
                minimize()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by onCreate and onRestoreInstanceState after recreation.
        outState.putBoolean(EXTRA_IS_PIP_MODE, isPipMode)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isPipMode = savedInstanceState.getBoolean(EXTRA_IS_PIP_MODE, false)
    }

    override fun isChatInputViewShown(): Boolean {
        return chatInputDialog.isShowing
    }

    override fun showChatInputView() {
        chatInputDialog.setLandscapeVideo(viewModel.isLandscapeVideo())
        chatInputDialog.show()
        // The dismiss listener is set again on every show; it tells the view model the keyboard
        // closed and restores the bars for landscape videos as elsewhere.
        chatInputDialog.setOnDismissListener {
            viewModel.onKeyboardHide()
            if(viewModel.isLandscapeVideo()) {
                if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this@IxmeRioPlayerActivity.showSystemUI()
                } else {
                    this@IxmeRioPlayerActivity.hideSystemUI()
                }
            }
        }
    }

    override fun setChatInputViewInfo(
        hint: String?,
        btnText: String?,
        maxLength: Int?
    ) {
        // Null arguments keep the current hint, button text or length limit.
        hint?.let {
            chatInputDialog.setHint(it)
        }
        btnText?.let {
            chatInputDialog.setSendBtnText(it)
        }
        maxLength?.let {
            chatInputDialog.setMaxLength(it)
        }
    }

    override fun gainAudio() {
        if(!IxmeRio.isMixWithOthers()) {
            playerView.gainAudio()
        }
    }

    /**
     * Locks landscape at once if already landscape, then builds a listener that feeds sensor
     * readings into the debounced requestedOrientationTask.
     */
    override fun setLandscapeMode() {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this@IxmeRioPlayerActivity.hideSystemUI()
            setScreenOrientation(Orientation.LANDSCAPE)
        }

        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                if (viewModel.isLandscapeVideo()) {
                    // The display rotation is the opposite of the device turn: 45..134 degrees
                    // maps to ROTATION_270 and 225..314 to ROTATION_90; -1 (orientation unknown,
                    // such as lying flat) falls to ROTATION_0.
                    val rotation = when (orientation) {
                        in 315 until 360, in 0 until 45 -> Surface.ROTATION_0
                        in 45 until 135 -> Surface.ROTATION_270
                        in 135 until 225 -> Surface.ROTATION_180
                        in 225 until 315 -> Surface.ROTATION_90
                        else -> Surface.ROTATION_0
                    }

                    val rotationTask = {
                        preRotation = currentRotation
                        currentRotation = rotation
                        requestedOrientationTask(Unit)
                    }

                    // A reading counts only if it matches the current configuration: 90/270
                    // readings in landscape (switching sides), 0/180 readings in portrait; e.g. a
                    // reading of 100 while in landscape gives ROTATION_270 and keeps landscape.
                    if (this@IxmeRioPlayerActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                            rotationTask.invoke()
                        }
                    } else if (this@IxmeRioPlayerActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                            rotationTask.invoke()
                        }
                    }

                }
            }
        }
        orientationListener?.let {
            if (it.canDetectOrientation()) {
                it.enable()
            }
        }
    }

    /**
     * Locks portrait, sends the ROTATION_0 safe area and shows the bars.
     */
    override fun setFixedPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        sendSafeAreaOnRotationChanged(0)
        this@IxmeRioPlayerActivity.showSystemUI()
    }

    /**
     * Throttled targets for the volume observer; each does nothing until a live stream URL is set.
     */
    private val audioGainCallback: (Unit) -> Unit = {
        if(viewModel.isLiveStreamUrlEmpty().not()) {
            viewModel.gainAudioFocus(this)
            gainAudio()
        }
    }

    private val videoUnmutedCallback: (Unit) -> Unit = {
        if(viewModel.isLiveStreamUrlEmpty().not()) {
            webView.setVideoMute(false)
            mute(false)
        }
    }

    /**
     * Mutes only when the music stream volume has really reached 0, not on every volume-down
     * change.
     */
    private val videoMutedCallback: (Unit) -> Unit = {
        if(viewModel.isLiveStreamUrlEmpty().not()) {
            (this.getSystemService(AUDIO_SERVICE) as? AudioManager)
                ?.getStreamVolume(AudioManager.STREAM_MUSIC)
                ?.also {
                    if (it == 0) {
                        webView.setVideoMute(true)
                        mute(true)
                    }
                }
        }
    }

    /**
     * throttleFirst with 300 ms: the first call in a window runs and later ones in that window are
     * dropped.
     */
    private val throttledAudioGainCallback by lazy { throttleFirst(300L, lifecycleScope, audioGainCallback) }

    private val throttledVideoUnmutedCallback by lazy { throttleFirst(300L, lifecycleScope, videoUnmutedCallback) }

    private val throttledVideoMutedCallback by lazy { throttleFirst(300L, lifecycleScope, videoMutedCallback) }

    private var volumeObserver: IxmeRioVolumeObserver?=null

    /**
     * Mute is applied as player volume 0 or 1, logged as an event, and stored for isVideoMuted().
     */
    private fun setVideoMuted(value: Boolean) {
        playerView.setVolume(
            if(value) 0.0f else 1.0f
        )
        IxmeRio.sendEvent(
            this,
            if(value) "video_muted" else "video_unmuted",
            IxmeRioLog.Feature.ACTION
        )

        isVideoMuted = value
    }

    /**
     * The stored choice wins; before any choice, the start-muted setting or a music volume of 0
     * counts as muted, and this fallback is never null.
     */
    private fun isVideoMuted(): Boolean? = isVideoMuted ?: (IxmeRio.isMuteWhenPlayStart()
            || (getSystemService(AUDIO_SERVICE) as? AudioManager)?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)

    /**
     * Even a system request to enter PIP is refused when IxmeRio has PIP disabled.
     */
    override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean {
        return if(IxmeRio.isEnabledPictureInPictureMode()) super.enterPictureInPictureMode(params) else false
    }

    private fun hideWebViewAnimation() {
        webView.clearAnimation()
        webView.startAnimation(
            AnimationUtils.loadAnimation(
                webView.context,
                R.anim.ixmerio_fade_out
            ).apply {
                startOffset = 100
                setAnimationListener(object :
                    Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        lifecycleScope.launch {
                            webView.visibility = View.INVISIBLE
                            webView.clearAnimation()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        )
    }

    /**
     * Hides or shows the overlay at once, cancelling any fade still running.
     */
    private fun hideWebView() {
        webView.clearAnimation()
        webView.visibility = View.INVISIBLE
    }

    internal fun showWebView() {
        webView.clearAnimation()
        webView.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
        // The sensor listener is stopped while paused and re-enabled in onResume.
        orientationListener?.disable()
    }

    /**
     * Tries to give the web view accessibility focus, then sends whether it holds that focus to
     * the page as useScreenReader.
     */
    override fun checkAccessibility() {
        if (!webView.isAccessibilityFocused) {
            webView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            webView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
        viewModel.sendCommandMessage("SET_USE_SCREEN_READER", mapOf("useScreenReader" to webView.isAccessibilityFocused))
    }

    /**
     * Null is not replay-like; the match is case-insensitive on "replay" or "vod", e.g.
     * "LiveReplay" matches and "LIVE" does not.
     */
    private fun isLikelyReplayActivityType(activityType: String?): Boolean {
        val normalizedActivityType = activityType?.lowercase(Locale.ROOT) ?: return false
        return normalizedActivityType.contains("replay") ||
            normalizedActivityType.contains("vod")
    }

    private fun emitLiveNotBroadcastingIfNeeded() {
        // Raised only for an on-air, non-private, non-replay campaign that has not shown a single
        // frame in this activity.
        val shouldEmit = liveNotBroadcastingCampaignStatus == IxmeRioPlayerCampaignStatus.ONAIR &&
            liveNotBroadcastingPrivateLive.not() &&
            isLikelyReplayActivityType(viewModel.campaignConfig.activityType).not() &&
            hasRenderedFrameThisSession.not()

        if (shouldEmit.not()) return

        IxmeRio.emitStreamUnavailable(this, IxmeRioCommonErrorData.LIVE_NOT_BROADCASTING)
    }

    /**
     * Each view gets its own copy of the params, so a later change to one does not move the
     * others.
     */
    private fun setPlayerViewLayoutParamsForLandscape(layoutParams: ViewGroup.LayoutParams) {
        playerView.layoutParams = FrameLayout.LayoutParams(layoutParams)
        backgroundWebView.layoutParams = FrameLayout.LayoutParams(layoutParams)
        errorImageView.layoutParams = FrameLayout.LayoutParams(layoutParams)
    }

    /**
     * The video, poster and error image move together so they stay stacked.
     */
    private fun setPlayerViewPositionForLandscape(x: Float, y: Float) {
        playerView.x = x
        playerView.y = y
        backgroundWebView.x = x
        backgroundWebView.y = y
        errorImageView.x = x
        errorImageView.y = y
    }

    /**
     * Before the video is set up, back closes at once and hides the global preview; afterwards the
     * view model decides.
     */
    private fun handleBackPressed() {
        if (!viewModel.isVideoInitialized) {
            IxmeRioGlobalPreviewManager.hide(true)
            finish()
            return
        }
        viewModel.onActivityBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility")
    private fun initWebView(webView: WebView) {
        // Swipe and pinch handling exist only on IxmeRioPlayerWebView.
        if(webView is IxmeRioPlayerWebView) {
            // Swipe down needs PIP enabled, no private-live block and the view model's swipe flag;
            // a landscape video shown in landscape first returns to portrait instead of
            // minimizing.
            webView.setOnSwipeDown {
                if(IxmeRio.isEnabledPictureInPictureMode() &&
                    viewModel.isPrivateLivePlaybackBlocked.not()
                ) {
                    if(viewModel.isSwipeDown) {
                        if(viewModel.isLandscapeVideo()) {
                            if(
                                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                this@IxmeRioPlayerActivity.toPortrait()
                                return@setOnSwipeDown
                            }
                        }
                        IxmeRio.sendEvent(
                            this@IxmeRioPlayerActivity,
                            "swipe_pip_mode",
                            IxmeRioLog.Feature.ACTION
                        )
                        minimize()
                    }
                }
            }
            webView.setEvaluateLogListener { message ->
                debugIxmeRioLog(message)
            }
        }

        val playerWebView = if(webView is IxmeRioPlayerWebView) webView else null

        // Pinching is turned off as soon as it is tried in portrait; in landscape, pinch in fits
        // the video and pinch out zooms it.
        playerWebView?.setOnPinchInOutListener(object : IxmeRioPlayerWebView.OnPinchInOutListener {
            override fun onPinch(pinch: IxmeRioPlayerWebView.Pinch) {
                if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    (webView as IxmeRioPlayerWebView).setCanPinchInOut(false)
                    return
                }
                when(pinch) {
                    IxmeRioPlayerWebView.Pinch.IN -> {
                        playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                        errorImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    IxmeRioPlayerWebView.Pinch.OUT -> {
                        playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                        errorImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    else -> {}
                }
            }
        })

        // Page alerts and confirms are confirmed at once with no dialog; returning true stops the
        // default WebView dialog.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                result?.confirm()
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                result?.confirm()
                return true
            }

            override fun onProgressChanged(
                view: WebView?,
                newProgress: Int
            ) {
                super.onProgressChanged(view, newProgress)
                // The progress indicator shows below 100% only while the Intent's webViewProgress
                // extra is not false and after the one-second delay; at 100% it hides.
                if(this@IxmeRioPlayerActivity.intent.getBooleanExtra(
                        "webViewProgress", true)
                    && newProgress < 100
                ) {
                    if(getCanShowProgressBar().not()) return
                    if (IxmeRio.animationImageDrawable != 0) {
                        imageProgress.visibility = View.VISIBLE
                        animationDrawable?.start()
                    } else {
                        progressBar.visibility = View.VISIBLE
                    }
                }
                if (newProgress == 100) {
                    if (IxmeRio.animationImageDrawable != 0) {
                        imageProgress.visibility = View.GONE
                        animationDrawable?.stop()
                    } else {
                        progressBar.visibility = View.GONE
                    }
                }
            }
        }

        // Page completion also hides the progress indicator and sets the webViewProgress flag to
        // false.
        webView.webViewClient = object : IxmeRioWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgressBar()
            }
        }
        val ixmerioPlayerInterface = IxmeRioAppInterface(webView, viewModel)
        webView.apply {
            // Any object already registered under this name is removed first, so the bridge stays
            // a single instance bound to this view model.
            this.removeJavascriptInterface("IxmeRioAppInterface")
            addJavascriptInterface(
                ixmerioPlayerInterface,
                "IxmeRioAppInterface"
            )
        }
    }

    private fun setSystemBarColor() {
        // Colors come straight from the global settings; with a status bar color of 0,
        // setStatusBarTextColorLight is also applied.
        window.statusBarColor = IxmeRio.systemBarColorData.statusBarColor
        window.navigationBarColor = IxmeRio.systemBarColorData.navigationBarColor

        if(IxmeRio.systemBarColorData.statusBarColor == 0) {
            this.setStatusBarTextColorLight()
        }
    }

    /**
     * appendQueryParameter adds rather than replaces, and Build.MODEL is sent as "device";
     * initializeViews later compares only the first value of each name.
     */
    private fun addDeviceInfo(builder: Uri.Builder): Uri.Builder {
        val osType= "a"
        val osVersion = Build.VERSION.RELEASE
        val manufacturer = Build.MODEL
        val mccMnc= telephonyManager.mccMnc()

        log("deviceInfo", "osVersion=$osVersion, model=$manufacturer, mcc_mnc=$mccMnc")
        return builder
            .appendQueryParameter("osType",osType)
            .appendQueryParameter("osVersion",osVersion)
            .appendQueryParameter("device",manufacturer)
            .appendQueryParameter("mccmnc",mccMnc)

    }

    /**
     * Adds the entered private key as slPepCk only when the URL has a ck, IxmeRio has a key
     * entered for it, and slPepCk is missing or blank; build() reads the builder's current
     * parameters without changing it.
     */
    private fun addPrivateCampaignKeyForFullScreen(builder: Uri.Builder): Uri.Builder {
        return builder.apply {
            val uri = this.build()
            uri.getQueryParameter("ck")?.also { queryParameter ->
                val enteredKey = IxmeRio.getEnteredPrivateCampaignKey(queryParameter)
                if(enteredKey==null) return@apply
                val pepKey = uri.getQueryParameter("slPepCk")
                if(pepKey.isNullOrBlank()) {
                    appendQueryParameter("slPepCk", enteredKey)
                }
            }
        }
    }

    private fun addKeepAspectOnTabletPortrait(builder: Uri.Builder): Uri.Builder {
        return builder.apply {
            if(this@IxmeRioPlayerActivity.isTablet()) {
            }
        }
    }

    /**
     * Used by swipe down to leave landscape before any minimize.
     */
    private fun toPortrait() {
        setScreenOrientation(Orientation.PORTRAIT)
        showSystemUI()
    }

    private fun isTablet(): Boolean = isTabletDevice()

    // Reports the playback position to the view model every 500 ms while playing.
    private fun startDurationCheck() {
        // Cancelling first keeps one loop running; positions are reported in seconds, e.g. 12345
        // ms becomes 12.345, and the loop stops when cancelled by onStop, releasePlayer or the
        // lifecycle scope.
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                if (playerView.isPlaying()) {
                    viewModel.videoTimeUpdated(playerView.currentPosition.toFloat() / 1000)
                }
                delay(500L)
            }
        }
    }

    /**
     * Single exit path: the pending reason is cleared, a user close is announced with the current
     * PIP state, the global handle is cleared, CLOSING status is sent, and the task is finished.
     */
    private fun closeFrom(reason: IxmeRio.PlayerCloseReason) {
        IxmeRio.clearPendingPlayerCloseReason()
        when (reason) {
            IxmeRio.PlayerCloseReason.USER -> IxmeRio.notifyUserCloseAction(isPipMode)
            else -> Unit
        }
        currentInstance = null
        IxmeRio.changedPlayerStatus(
            isPipMode,
            IxmeRio.PlayerLifecycle.CLOSING
        )
        closeInternal()
        IxmeRioGlobalPreviewManager.hide(true)
    }

    override fun closeInternal() {
        // Removes the whole document task started with NEW_DOCUMENT; overridePendingTransition(0,
        // 0) drops the exit animation.
        this.finishAndRemoveTask()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun isAllowedPip(): Boolean {
        // PIP needs API 26 (O) or higher and the PICTURE_IN_PICTURE app op set to allowed; API 29
        // (Q) and above use unsafeCheckOpNoThrow, older releases checkOpNoThrow.
        return Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O &&
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q) {
                    appOpsManager.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        Process.myUid(),
                        packageName
                    )
                } else {
                    appOpsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                        packageName
                    )
                     } == AppOpsManager.MODE_ALLOWED
    }

    override fun isMuted(): Boolean = isVideoMuted() ?: false

    override fun duration(): Long = playerView.duration

    private fun showProgressBar() {
        this.intent = this.intent.putExtra("webViewProgress", true)
        if(getCanShowProgressBar() == false) return
        if (IxmeRio.animationImageDrawable != 0) {
            imageProgress.visibility = View.VISIBLE
            animationDrawable?.start()
        } else {
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Setting the extra to false keeps later progress callbacks below 100% from showing the
     * indicator again.
     */
    private fun hideProgressBar() {
        this.intent = this.intent.putExtra("webViewProgress", false)
        progressBar.visibility = View.GONE
        imageProgress.visibility = View.GONE

        if (IxmeRio.animationImageDrawable != 0) {
            animationDrawable?.stop()
        }
    }

    override fun deviceMute() {
        playerView.setDeviceMuted(true)
    }

    /**
     * The video and poster swap visibility; hidePlayerView does the reverse and also hides the
     * frozen frame.
     */
    override fun showPlayerView() {
        playerView.visibility = View.VISIBLE
        backgroundWebView.visibility = View.INVISIBLE
    }

    /**
     * A null URL leaves the poster unchanged; with no live stream set, the player background
     * becomes transparent so the poster shows through.
     */
    override fun showPosterImage(url: String?, isHidePlayerView: Boolean) {
        url ?: return
        backgroundWebView.setImage(url, viewModel.isLandscapeVideo())
        backgroundWebView.show(isTablet())
        if(isHidePlayerView) errorImageView.visibility = View.INVISIBLE
        if(viewModel.isLiveStreamUrlEmpty()) playerView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun hidePlayerView() {
        errorImageView.visibility = View.INVISIBLE
        playerView.visibility = View.INVISIBLE
        backgroundWebView.visibility = View.VISIBLE
    }

    override fun prepareVideo(url: String?) {
        log("prepareVideo", url ?: "")
        // The fade-in runs once per activity after a 300 ms offset: 600 ms for a portrait video on
        // a phone in FIT mode, otherwise 300 ms.
        if(isStartedAnimation.getAndSet(true).not()) {
            playerView.clearAnimation()
            playerView.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.ixmerio_fade_in
                ).apply {
                    duration = if(!viewModel.isLandscapeVideo() && !isTablet() && IxmeRio.resizeMode == IxmeRioResizeMode.FIT) 600L else 300L
                    startOffset = 300L
                }
            )
        }

        // The SDK headers are added to the URL as query parameters; a null result means nothing is
        // prepared.
        playerView.prepareVideo(url.appendQueryParameters(IxmeRioCommonNetwork.header) ?: return)
    }

    override fun stopVideo() {
        playerView.stopVideo()

    }

    private fun setScreenOrientation(orientation: Orientation) {
        setScreenOrientation(orientation.text)
    }

    override fun setScreenOrientation(orientation: String?) {
        debugIxmeRioLog("setScreenOrientation - $orientation")
        // Only the LANDSCAPE text selects sensor landscape, full screen, hidden bars and
        // short-edge cutout use; any other value, null included, restores the window and picks
        // sensor portrait, or unspecified when the system disallows rotation.
        requestedOrientation =
            if (orientation == Orientation.LANDSCAPE.text) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    window.attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                this.hideSystemUI()
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    window.attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                }
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                this.showSystemUI()
                if (isRotationScreenEnabled()) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
    }

    /**
     * Builds PIP parameters whose source rectangle is trimmed to the ratio from the player view,
     * or from the poster when the player is not shown; failures are logged and reported as a
     * failed transition only when entry was requested.
     */
    override fun setAspectRatio(numerator: Int, denominator: Int, withEnterOsPip: Boolean) {
        try {
            val rect = if (playerView.isShown) {
                getSourceRectHint(numerator, denominator, playerView.getGlobalVisibleRect())
            } else {
                val globalVisibleRect = Rect()
                backgroundWebView.getGlobalVisibleRect(globalVisibleRect)
                getSourceRectHint(numerator, denominator, globalVisibleRect)
            }
            PictureInPictureParams.Builder().apply {
                // Auto-enter needs API 31 (S); it lets the system enter PIP on leave with these
                // parameters.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setAutoEnterEnabled(true)
                }
                setAspectRatio(
                    Rational(
                        numerator,
                        denominator
                    )
                )
            }.setSourceRectHint(rect).build().also { params ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 (Tiramisu) and above the call either updates the parameters or
                    // enters PIP; below it, entry is tried first and the parameters are then set
                    // in both cases.
                    if(!withEnterOsPip) {
                        setPictureInPictureParams(params)
                    } else {
                        if (enterPictureInPictureMode(params).not()) {
                            viewModel.onPipTransitionFailed()
                        }
                    }
                } else {
                    if (withEnterOsPip) {
                        if (enterPictureInPictureMode(params).not()) {
                            viewModel.onPipTransitionFailed()
                        }
                    }
                    setPictureInPictureParams(params)
                }
            }
        } catch (e: Exception) {
            errorIxmeRioLog(e)
            if (withEnterOsPip) {
                viewModel.onPipTransitionFailed()
            }
        }
    }

    /**
     * The page's share link opens a plain-text chooser guarded by shareLock.
     */
    override fun showShareSheet(data: IxmeRioPlayerShareData) {
        showShareSheet(
            {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, data.url)
                        },
                        null
                    )
                )
            }, shareLock
        )
    }

    // Runs the share task once while the lock is held, then releases it shortly after.
    private fun showShareSheet(task: () -> Unit, lock: AtomicBoolean) {
        // getAndSet returns the old value, so a call during the hold is dropped; e.g. two taps 200
        // ms apart open one chooser, and the lock frees 1 s after the launch.
        if(lock.getAndSet(true)) return
        lifecycleScope.launch {
            task()
            delay(1000)
            lock.set(false)
        }
    }

    private fun showShareCustomDialog(url:String) {
        showShareSheet(
            {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, url)
                        },
                        null
                    )
                )
            }, shareCustomLock
        )
    }

    private fun showShareCustomDialog(shareIntent: Intent) {
        showShareSheet(
            {
                startActivity(Intent.createChooser(shareIntent, null))
            }, shareCustomLock
        )
    }

    @Suppress("DEPRECATION")
    private fun registerReceiver() {
        // The four actions here match the branches in systemReceiver's onReceive.
        registerReceiver(systemReceiver, IntentFilter().apply {
            addAction(ACTION_PHONE_STATE)
            addAction(AudioManager.ACTION_HEADSET_PLUG)
            addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        })
    }

    /**
     * Minimizing means OS picture-in-picture with the client app brought forward.
     */
    private fun minimize() {
        minimizeToOsPip()
    }

    private fun minimizeToOsPip(showClientApp: Boolean = true) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When the app op blocks PIP, a confirm dialog can open the system PIP settings for
            // this package, with a toast naming the app.
            if (!isAllowedPip()) {
                debugIxmeRioLog("Picture-in-Picture not allowed.")
                this.showConfirmDialog(getString(R.string.ixmerio_player_alert_move_to_pip_settings),
                    {
                        Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS).apply {
                            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            this.data = Uri.fromParts(
                                "package",
                                packageName,
                                null
                            )
                            startActivity(this)
                            try {
                                Toast.makeText(
                                    this@IxmeRioPlayerActivity,
                                    this@IxmeRioPlayerActivity.getString(
                                        R.string.ixmerio_player_alert_move_to_pip_settings_text,
                                        this@IxmeRioPlayerActivity.applicationInfo.loadLabel(packageManager).toString()
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } catch (e: Exception) {
                                errorIxmeRioLog(e)
                            }
                        }
                    }
                )
                return
            }
            // When allowed: listeners are told, the overlay hides, the PIP ratio is sent, and the
            // client app is brought forward unless the caller opts out.
            IxmeRio.onPipSwitchListener?.onSwitch()
            hideWebView()
            setPipRatio()
            if (showClientApp) {
                activityManager.pullUpClientApp()
            }
        } else {
            // Below API 26 a configured message is shown, or UNSUPPORTED_OS_PIP_MODE is raised if
            // none is set.
            IxmeRio.getUiMessage(IxmeRio.UiMessageType.NOT_SUPPORT_PIP)?.also { text ->
                this.showAlertDialog(text)
            } ?: run {
                IxmeRio.onError(
                    this,
                    IxmeRioCommonError(
                        IxmeRioCommonErrorData.UNSUPPORTED_OS_PIP_MODE
                    )
                )
            }
        }
    }

    /**
     * Ratios are stored portrait-first and swapped for landscape videos, e.g. the default 9:16
     * becomes 16:9 and 1:1 stays; the last argument is true only when not already in PIP.
     */
    private fun setPipRatio() {
        if (!isAllowedPip()) return
        val isLandscape = viewModel.isLandscapeVideo()
        var width: Int
        var height: Int
        when (IxmeRio.getPIPRatio()) {
            IxmeRioPIPRatio.RATIO_1X1 -> {
                width = 1
                height = 1
            }
            IxmeRioPIPRatio.RATIO_1X2 -> {
                width = 1
                height = 2
                if (isLandscape) {
                    // Swap idiom: height is read, then height takes the old width, then width
                    // takes the old height.
                    width = height.also { height = width }
                }
            }

            IxmeRioPIPRatio.RATIO_2X3 -> {
                width = 2
                height = 3
                if (isLandscape) {
                    width = height.also { height = width }
                }
            }

            IxmeRioPIPRatio.RATIO_3X4 -> {
                width = 3
                height = 4
                if (isLandscape) {
                    width = height.also { height = width }
                }
            }

            else -> {
                width = 9
                height = 16
                if (isLandscape) {
                    width = height.also { height = width }
                }
            }
        }

        viewModel.setRatio(width, height, !isPipMode)
    }

    /**
     * Tablets always fit; phones follow IxmeRio.resizeMode, and the error image's scale type is
     * kept in step with the video.
     */
    private fun setResizeMode() {
        if(this.isTablet()) {
            playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
            errorImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            if(IxmeRio.resizeMode == IxmeRioResizeMode.FIT) {
                playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                errorImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                errorImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }

   /**
    * The overlay becomes visible when the fade starts, after a 400 ms offset, and fades in over
    * 200 ms; the visibility change is posted through lifecycleScope.
    */
   private fun showWebViewAnimation() {
       webView.clearAnimation()
       webView.startAnimation(
           AnimationUtils.loadAnimation(
               webView.context,
               R.anim.ixmerio_fade_in
           ).apply {
               startOffset = 400
               duration = 200
               setAnimationListener(object :
                   Animation.AnimationListener {
                   override fun onAnimationStart(animation: Animation?) {
                       lifecycleScope.launch {
                           webView.visibility = View.VISIBLE
                       }
                   }

                   override fun onAnimationEnd(animation: Animation?) {}

                   override fun onAnimationRepeat(animation: Animation?) {}
               })
           }
       )
   }
}
