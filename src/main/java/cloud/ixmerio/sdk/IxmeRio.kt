/*
 * Holds the SDK's process-wide state in one object: the host's settings and handler, the current
 * campaign and session, listeners, and the hooks that the player and preview read. Control starts
 * in play. It checks the access key and campaign key, then stores the application context and
 * campaign. It builds the player url with makeLandingUrl, copies that url's query into
 * queryParameters, and starts IxmeRioPlayerActivity. Commands reach an open player through the
 * LiveData fields: close, user change, command messages, PiP and full mode. Events, errors, links
 * and coupon or custom actions go out to the host through handler, and nothing is sent out while
 * it is null. release resets status, campaign, session and the player's fragment manager.
 */
package cloud.ixmerio.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioCommonUser
import cloud.ixmerio.sdk.common.IxmeRioResizeMode
import cloud.ixmerio.sdk.common.extension.appendQueryParameters
import cloud.ixmerio.sdk.common.extension.getPackageInfo
import cloud.ixmerio.sdk.common.utils.IxmeRioStaticLiveData
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The SDK's entry point: the host app sets its access key, user and handler here, and plays
 * campaigns in the player ([IxmeRioPlayerActivity]) or in a preview popup ([IxmeRioPreview]).
 * The player and the preview read the shared settings and report back through this object.
 */
@Keep
object IxmeRio {

    private const val SDK_VERSION = "1.0.0"

    /** Host of the web player that [makeLandingUrl] points at; a setting so tests can change it. */
    @JvmStatic
    var landingHost: String = "https://www.ixmerio.cloud"

    /**
     * Where the player is showing; release puts it back to None, and the activity callback in
     * registerActivityListener acts only while it is InAppPIP.
     */
    @Keep
    enum class Status { None, PIP, InAppPIP, Full }

    /**
     * Passed with changedPlayerStatus to the host's handler.
     */
    @Keep
    enum class PlayerLifecycle { CREATED, CLOSING, DESTROYED }

    /**
     * consumePendingPlayerCloseReason gives SDK_API after close and USER when no reason was
     * recorded.
     */
    @Keep
    enum class PlayerCloseReason { USER, SYSTEM, SDK_API }

    /** What the player does when it hands a link to the host's [IxmeRioHandler.handleNavigation]. */
    @Keep
    enum class ActionType { PIP, CLOSE, KEEP }

    /**
     * Key into uiMessages, read through getUiMessage.
     */
    @Keep
    enum class UiMessageType { NOT_SUPPORT_PIP }

    @Keep
    enum class CouponPopupStatus { SHOW, HIDE, KEEP }

    @Keep
    enum class CouponPopupResultAlertType { ALERT, TOAST }

    // ---- host settings ----

    @JvmStatic
    var handler: IxmeRioHandler? = null
        /**
         * The JVM names differ from getHandler/setHandler because the setter would have the same
         * signature as the explicit setHandler below; Java callers see handler() and
         * assignHandler().
         */
        @JvmName("handler") get
        @JvmName("assignHandler") set

    @JvmStatic
    fun setHandler(handler: IxmeRioHandler?) {
        this.handler = handler
    }

    @JvmStatic
    fun setAccessKey(accessKey: String?) {
        IxmeRioCommon.setAccessKey(accessKey)
    }

    @JvmStatic
    fun setUser(user: IxmeRioCommonUser) {
        IxmeRioCommon.setUser(user)
        // The new user is sent to an open player as a reload url for the current campaign with no
        // referrer. postValue lets this run off the main thread, and observers get the value on
        // the main thread.
        changeUserLiveData.postValue(IxmeRioPlayerChangeUser(makeLandingUrl(IxmeRioCommon.getAccessKey(), campaignKey, null)))
    }

    @JvmStatic
    fun resetUser() {
        // The auth token is cleared with the user, so it is not carried over to whoever signs in
        // next.
        IxmeRioCommon.setUser(null)
        IxmeRioCommon.setAuthToken(null)
    }

    @JvmStatic
    fun setAuthToken(token: String?) {
        IxmeRioCommon.setAuthToken(token)
    }

    private var shareScheme: String? = null

    @JvmStatic
    fun setShareScheme(scheme: String?) {
        shareScheme = scheme
    }

    @JvmStatic
    fun getShareSchemeUrl(): String? = shareScheme

    @JvmStatic
    var progressColor: Int = 0

    @DrawableRes
    @JvmStatic
    var animationImageDrawable: Int = 0

    @JvmStatic
    var resizeMode: IxmeRioResizeMode = IxmeRioResizeMode.CENTER_CROP

    @JvmStatic
    val systemBarColorData = IxmeRioPlayerSystemBarColorData()

    /**
     * Player options with their defaults; the player reads them through the getters below, so
     * picture-in-picture is on with a 9:16 ratio unless the values change.
     */
    private var systemBarColorCustomized = false
    private var mixWithOthers = false
    private var enabledPictureInPictureMode = true
    private var enterPipModeOnBackPressed = false
    private var autoResumeVideoOnCallEnded = true
    private var keepPlayVideoOnHeadphoneUnplugged = false
    private var muteVideoOnHeadphoneUnplugged = false
    private var muteWhenPlayStart = false
    private var playerScreenCaptureEnabled = true
    private var visibleStatusBar = true
    private var transparentStatusBar = false
    private var transparentNavigationBar = false
    private var pipRatio = IxmeRioPIPRatio.RATIO_9X16
    private var nextActionOnHandleNavigation = ActionType.PIP
    private val uiMessages = mutableMapOf<UiMessageType, String>()

    @JvmStatic fun isSystemBarColorCustomized() = systemBarColorCustomized
    @JvmStatic fun isMixWithOthers() = mixWithOthers
    @JvmStatic fun isEnabledPictureInPictureMode() = enabledPictureInPictureMode
    @JvmStatic fun isEnterPipModeOnBackPressed() = enterPipModeOnBackPressed
    @JvmStatic fun isAutoResumeVideoOnCallEnded() = autoResumeVideoOnCallEnded
    @JvmStatic fun isKeepPlayVideoOnHeadphoneUnplugged() = keepPlayVideoOnHeadphoneUnplugged
    @JvmStatic fun isMuteVideoOnHeadphoneUnplugged() = muteVideoOnHeadphoneUnplugged
    @JvmStatic fun isMuteWhenPlayStart() = muteWhenPlayStart
    @JvmStatic fun isPlayerScreenCaptureEnabled() = playerScreenCaptureEnabled
    @JvmStatic fun isVisibleStatusBar() = visibleStatusBar
    @JvmStatic fun isTransparentStatusBar() = transparentStatusBar
    @JvmStatic fun isTransparentNavigationBar() = transparentNavigationBar
    /**
     * Read from systemBarColorData, not kept as its own flag.
     */
    @JvmStatic fun isTaskBarIsOpened() = systemBarColorData.isTaskBarOpened
    @JvmStatic fun getPIPRatio() = pipRatio
    @JvmStatic fun getNextActionOnHandleNavigation() = nextActionOnHandleNavigation

    /** A host-given text for [type], or null to use the SDK's error path. */
    @JvmStatic
    fun getUiMessage(type: UiMessageType): String? = uiMessages[type]

    @JvmStatic
    fun getSDKVersion(): String = SDK_VERSION

    /**
     * Null until play has stored a context, and also null when the package info lookup throws.
     */
    @JvmStatic
    fun getAppVersion(): String? =
        IxmeRioCommon.atomicContext.get()?.let { runCatching { it.getPackageInfo().versionName }.getOrNull() }

    // ---- listeners ----

    @JvmStatic
    var onPipSwitchListener: OnPipSwitchListener? = null
        /**
         * Renamed for the same reason as handler's accessors: getOnPipSwitchListener and
         * setOnPipSwitchListener are declared explicitly.
         */
        @JvmName("onPipSwitchListener") get
        @JvmName("assignOnPipSwitchListener") set

    @JvmStatic
    fun getOnPipSwitchListener(): OnPipSwitchListener? = onPipSwitchListener

    @JvmStatic
    fun setOnPipSwitchListener(listener: OnPipSwitchListener?) {
        onPipSwitchListener = listener
    }

    private var onAudioFocusListener: OnAudioFocusListener? = null
    private var onAudioMuteListener: OnAudioMuteListener? = null
    private var onShareListener: OnShareListener? = null
    private var onCustomDialogDismissListener: ((DialogFragment?) -> Unit)? = null

    @JvmStatic
    fun getOnAudioFocusListener(): OnAudioFocusListener? = onAudioFocusListener

    @JvmStatic
    fun setOnAudioFocusListener(listener: OnAudioFocusListener?) {
        onAudioFocusListener = listener
    }

    @JvmStatic
    fun getOnAudioMuteListener(): OnAudioMuteListener? = onAudioMuteListener

    @JvmStatic
    fun setOnAudioMuteListener(listener: OnAudioMuteListener?) {
        onAudioMuteListener = listener
    }

    @JvmStatic
    fun setOnShareListener(listener: OnShareListener?) {
        onShareListener = listener
    }

    @JvmStatic
    fun setOnCustomDialogDismissListener(listener: ((DialogFragment?) -> Unit)?) {
        onCustomDialogDismissListener = listener
    }

    // ---- player state ----

    @JvmStatic
    var status: Status = Status.None
        /**
         * Renamed so the accessors do not clash with the explicit getStatus and setStatus.
         */
        @JvmName("status") get
        @JvmName("assignStatus") set

    @JvmStatic
    fun getStatus(): Status = status

    @JvmStatic
    fun setStatus(status: Status) {
        this.status = status
    }

    @JvmStatic
    var successCampaignJoin: Boolean = false
        /**
         * Renamed so the setter does not clash with the explicit setSuccessCampaignJoin.
         */
        @JvmName("successCampaignJoin") get
        @JvmName("assignSuccessCampaignJoin") set

    @JvmStatic
    fun setSuccessCampaignJoin(success: Boolean) {
        successCampaignJoin = success
    }

    /**
     * Set by play and cleared by release; setUser, setEnteredPrivateCampaignKey and sendEvent fall
     * back to it.
     */
    private var campaignKey: String? = null

    @JvmStatic
    fun setCampaignKey(campaignKey: String?) {
        this.campaignKey = campaignKey
    }

    /** Passwords of private campaigns the user entered, by campaign key. */
    private val enteredPrivateCampaignKeys = mutableMapOf<String, String>()

    /** Stores the entered key of the current campaign (or of [campaignKey] when given). */
    @JvmStatic
    fun setEnteredPrivateCampaignKey(enteredKey: String?, campaignKey: String? = this.campaignKey) {
        // With no campaign key given and none current, nothing is stored.
        val key = campaignKey ?: return
        // A null or empty entry removes the campaign's key, so getEnteredPrivateCampaignKey then
        // returns null for it.
        if (enteredKey.isNullOrEmpty()) enteredPrivateCampaignKeys.remove(key)
        else enteredPrivateCampaignKeys[key] = enteredKey
    }

    @JvmStatic
    fun getEnteredPrivateCampaignKey(campaignKey: String?): String? =
        campaignKey?.let { enteredPrivateCampaignKeys[it] }

    /**
     * The query of the player that [play] last opened (access key, campaign, referrer, utm values). A player
     * screen that finds none (one the system restored after the process was restarted) closes at once.
     */
    @JvmStatic
    val queryParameters: MutableMap<String, String> = mutableMapOf()

    /**
     * Created on the first getSessionId call and kept until release, so every play in between
     * shares one id unless the caller passes its own.
     */
    private var sessionId: String? = null

    @JvmStatic
    fun getSessionId(): String = sessionId ?: IxmeRioSessionIdProvider().also { sessionId = it }

    private var fromForAnalytics: IxmeRioAnalytics.From? = null

    @JvmStatic
    fun setFromForAnalytics(from: IxmeRioAnalytics.From?) {
        fromForAnalytics = from
    }

    @JvmStatic
    val closeLiveData = MutableLiveData<Boolean?>()

    @JvmStatic
    val changeUserLiveData = MutableLiveData<IxmeRioPlayerChangeUser?>()

    @JvmStatic
    val sendCommandMessageLiveData = IxmeRioStaticLiveData<IxmeRioPlayerSendCommandMessage>()

    @JvmStatic
    val setPIPModeLiveData = IxmeRioStaticLiveData<Boolean>()

    @JvmStatic
    val setFullModeLiveData = IxmeRioStaticLiveData<Boolean>()

    /**
     * Written by close and read once by consumePendingPlayerCloseReason, which resets it so a
     * later user close reports USER.
     */
    private var pendingPlayerCloseReason: PlayerCloseReason? = null

    /** The reason a close was asked for before the player closed; USER when none was. */
    @JvmStatic
    fun consumePendingPlayerCloseReason(): PlayerCloseReason =
        (pendingPlayerCloseReason ?: PlayerCloseReason.USER).also { pendingPlayerCloseReason = null }

    /**
     * Drops a recorded reason without reporting it.
     */
    @JvmStatic
    fun clearPendingPlayerCloseReason() {
        pendingPlayerCloseReason = null
    }

    /**
     * Does nothing when no handler is set.
     */
    @JvmStatic
    fun notifyUserCloseAction(isPipMode: Boolean) {
        handler?.onUserCloseAction(isPipMode)
    }

    @JvmStatic
    fun changedPlayerStatus(isPipMode: Boolean, playerLifecycle: PlayerLifecycle) {
        handler?.onChangedPlayerStatus(isPipMode, playerLifecycle)
    }

    // ---- preview ----

    private var previewOptionsValue: IxmeRioPreviewData? = null

    /**
     * Renamed so the accessors do not clash with the explicit getPreviewOptions and
     * setPreviewOptions; all three read and write previewOptionsValue.
     */
    @JvmStatic
    var previewOptions: IxmeRioPreviewData?
        @JvmName("previewOptions") get() = previewOptionsValue
        @JvmName("assignPreviewOptions") set(value) {
            previewOptionsValue = value
        }

    @JvmStatic
    fun getPreviewOptions(): IxmeRioPreviewData? = previewOptionsValue

    @JvmStatic
    fun setPreviewOptions(options: IxmeRioPreviewData?) {
        previewOptionsValue = options
    }

    @JvmStatic
    fun showPreviewPopup(activity: Activity, data: IxmeRioPreviewData): IxmeRioPreview? {
        // The data is stored before the popup is shown, so getPreviewOptions already returns it
        // while the popup builds.
        previewOptionsValue = data
        return IxmeRioPreview.showPopup(activity, data)
    }

    @JvmStatic
    fun hidePreviewPopup() {
        IxmeRioPreview.hidePopup()
    }

    @JvmStatic
    var activityOptionsCompatForPreviewTransitionAnimation: ActivityOptionsCompat? = null

    /** Snapshot of the preview's frame, shown by the player until its own video starts. */
    @JvmStatic
    var transitionBitmap: Bitmap? = null
        /**
         * Only setPreviewTransitionAnimation and clearTransitionBitmap change it.
         */
        private set

    private var inAppPipTransitionBitmap: Bitmap? = null

    /** Makes the player open from the preview's place with the preview's last frame. */
    @JvmStatic
    fun setPreviewTransitionAnimation(activity: Activity, preview: IxmeRioPreview) {
        // Size is held to at least 1 because createBitmap throws on zero; an unmeasured 0x0
        // preview gives a 1x1 bitmap. Any failure, in creating or in drawing, leaves the bitmap
        // null.
        transitionBitmap = runCatching {
            Bitmap.createBitmap(preview.width.coerceAtLeast(1), preview.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                .also { preview.draw(android.graphics.Canvas(it)) }
        }.getOrNull()
        // Scales up from the preview's own bounds. play passes these options to startActivity, and
        // they stay in use for every later play until clearTransitionBitmap clears them.
        activityOptionsCompatForPreviewTransitionAnimation =
            ActivityOptionsCompat.makeScaleUpAnimation(preview, 0, 0, preview.width, preview.height)
    }

    @JvmStatic
    fun clearTransitionBitmap() {
        transitionBitmap = null
        activityOptionsCompatForPreviewTransitionAnimation = null
    }

    @JvmStatic
    fun getInAppPipTransitionBitmap(): Bitmap? = inAppPipTransitionBitmap

    @JvmStatic
    fun clearInAppPipTransitionBitmap() {
        inAppPipTransitionBitmap = null
    }

    // ---- playing ----

    /** The web player's address for a campaign, with the user's utm values and referrer. */
    @JvmStatic
    fun makeLandingUrl(accessKey: String?, campaignKey: String?, referrer: String?): String {
        // mutableMapOf keeps insertion order, so the query reads ak, ck, referrer and then the utm
        // values, and each null value is left out. For access key "a", campaign "c" and nothing
        // else, the query holds only ak and ck.
        val query = mutableMapOf<String, String>()
        accessKey?.let { query["ak"] = it }
        campaignKey?.let { query["ck"] = it }
        referrer?.let { query["referrer"] = it }
        IxmeRioCommon.getUtmSource()?.let { query["utm_source"] = it }
        IxmeRioCommon.getUtmMedium()?.let { query["utm_medium"] = it }
        IxmeRioCommon.getUtmCampaign()?.let { query["utm_campaign"] = it }
        IxmeRioCommon.getUtmContent()?.let { query["utm_content"] = it }
        // Falls back to the bare host when appendQueryParameters gives null.
        return "$landingHost/v1/sc/player".appendQueryParameters(query) ?: landingHost
    }

    /** Opens the player for [data]; without an access key the handler gets the error instead. */
    @JvmStatic
    @JvmOverloads
    fun play(context: Context, data: IxmeRioPlayerData, ixmerioSessionId: String = getSessionId()) {
        val accessKey = IxmeRioCommon.getAccessKey()
        // Both checks return before any shared state changes, so a rejected call leaves the
        // previous campaign and query intact.
        if (accessKey.isNullOrEmpty()) {
            onError(context, IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_ACCESS_KEY))
            return
        }
        if (data.campaignKey.isEmpty()) {
            onError(context, IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_CAMPAIGN_KEY))
            return
        }
        // The application context is stored, not the activity, so the shared reference does not
        // hold a screen; registerActivityListener and getAppVersion read it.
        IxmeRioCommon.atomicContext.set(context.applicationContext)
        setCampaignKey(data.campaignKey)
        // keepWindowStateOnPlayExecuted defaults to true, so a showing preview popup stays unless
        // the caller turns that off.
        if (!data.keepWindowStateOnPlayExecuted) hidePreviewPopup()
        val url = makeLandingUrl(accessKey, data.campaignKey, data.referrer)
        val uri = android.net.Uri.parse(url)
        // Cleared first so only this url's keys remain; a key with no value is stored as "".
        queryParameters.clear()
        uri.queryParameterNames.forEach { name -> queryParameters[name] = uri.getQueryParameter(name).orEmpty() }
        // With no stored transition options the bundle is null and the activity opens normally.
        context.startActivity(
            IxmeRioPlayerActivity.intent(context, url, ixmerioSessionId),
            activityOptionsCompatForPreviewTransitionAnimation?.toBundle()
        )
    }

    /** Closes the player if one is open (it observes [closeLiveData]) and any preview popup. */
    @JvmStatic
    fun close() {
        // The reason is recorded before the close is posted, so the player reads SDK_API when it
        // consumes the reason while closing.
        pendingPlayerCloseReason = PlayerCloseReason.SDK_API
        closeLiveData.postValue(true)
        IxmeRioGlobalPreviewManager.hide(true)
    }

    @JvmStatic
    fun release() {
        // Resets the state tied to the current campaign and session. Host settings, listeners and
        // entered private campaign keys are left untouched.
        setStatus(Status.None)
        setCampaignKey(null)
        sessionId = null
        playerFragmentManager = null
    }

    @JvmStatic
    fun sendCommandMessage(command: String, payload: Any?) {
        // Normalizes the payload into a string-keyed map. null becomes empty. In a map, keys
        // become strings and null values are dropped, so mapOf("a" to 1, "b" to null) becomes
        // {a=1}. Any other value is wrapped, so 5 becomes {value=5}. Two keys with the same string
        // form keep the later one.
        val data: Map<String, Any> = when (payload) {
            null -> emptyMap()
            is Map<*, *> -> payload.entries.mapNotNull { (k, v) -> v?.let { k.toString() to it } }.toMap()
            else -> mapOf("value" to payload)
        }
        sendCommandMessageLiveData.postValue(IxmeRioPlayerSendCommandMessage(command, data))
    }

    /** Hands a link to the host. */
    @JvmStatic
    fun navigation(context: Context, url: String) {
        handler?.handleNavigation(context, url)
    }

    /** Hands a link to the host once the player has had [delayMillis] to close. */
    @JvmStatic
    fun launchAfterCloseNavigation(context: Context, url: String, delayMillis: Long) {
        // Posting to the main looper runs the navigation on the main thread whatever thread this
        // is called on; the context is held until it fires.
        Handler(Looper.getMainLooper()).postDelayed({ navigation(context, url) }, delayMillis)
    }

    @JvmStatic
    fun downloadCoupon(context: Context, couponId: String, callback: IxmeRioHandlerCallback) {
        // Without a handler the callback completes at once, so the caller is not left waiting.
        handler?.handleDownloadCoupon(context, couponId, callback) ?: callback.complete()
    }

    @JvmStatic
    fun customAction(context: Context, id: String, type: String, payload: JSONObject, callback: IxmeRioHandlerCallback) {
        // Same rule as downloadCoupon: with no handler the callback is completed right away.
        val handler = handler ?: return callback.complete()
        handler.handleCustomAction(context, id, type, payload, callback)
    }

    /**
     * Held weakly so the player's fragment manager can be collected once its activity is gone;
     * release drops the reference.
     */
    private var playerFragmentManager: WeakReference<FragmentManager>? = null

    @JvmStatic
    fun setPlayerFragmentManager(fragmentManager: FragmentManager?) {
        playerFragmentManager = fragmentManager?.let { WeakReference(it) }
    }

    /** Dismisses a custom dialog the host showed over the player and tells the dismiss listener. */
    @JvmStatic
    fun closeDialogFragment() {
        // Does nothing if no manager was set or it has been collected.
        val fragmentManager = playerFragmentManager?.get() ?: return
        // Dismisses every DialogFragment in that manager, not only the host's own. The state-loss
        // variant lets this run after the activity has saved its state.
        fragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { dialog ->
            dialog.dismissAllowingStateLoss()
            onCustomDialogDismissListener?.invoke(dialog)
        }
    }

    /** The client the preview reads a campaign's live state with. */
    internal fun makeCommonHttpClient(): IxmeRioCommonHttpClient = IxmeRioCommonHttpClient()

    // ---- activity tracking (for the in-app pip popup) ----

    private var activityCallbacks: Application.ActivityLifecycleCallbacks? = null

    /** While the player runs, the in-app pip popup follows the host's resumed activity. */
    @JvmStatic
    fun registerActivityListener() {
        // Registers nothing when the stored context is missing or not an Application.
        val application = IxmeRioCommon.atomicContext.get() as? Application ?: return
        // Removing the previous callbacks first leaves at most one registered, however often this
        // is called.
        unregisterActivityListener()
        activityCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // The player activity itself is skipped, so the popup goes only to host screens.
                if (status == Status.InAppPIP && activity !is IxmeRioPlayerActivity) {
                    IxmeRioPreview.showInAppPopupInternal(activity)
                }
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }.also { application.registerActivityLifecycleCallbacks(it) }
    }

    @JvmStatic
    fun unregisterActivityListener() {
        val application = IxmeRioCommon.atomicContext.get() as? Application
        activityCallbacks?.let { application?.unregisterActivityLifecycleCallbacks(it) }
        // Cleared even when no Application was found to unregister from.
        activityCallbacks = null
    }

    // ---- events, errors, logs ----

    @JvmStatic
    fun sendEvent(context: Context, name: String, feature: IxmeRioLog.Feature, parameter: Map<String, Any>?) {
        // Uses the current campaign key.
        sendEvent(context, name, feature, campaignKey, parameter)
    }

    @JvmStatic
    @JvmOverloads
    fun sendEvent(
        context: Context,
        name: String,
        feature: IxmeRioLog.Feature,
        campaignKey: String? = this.campaignKey,
        parameter: Map<String, Any>? = null
    ) {
        // The analytics entry point becomes a "from" parameter.
        val from = fromForAnalytics?.let { mapOf("from" to it.text) }.orEmpty()
        // Merged after the caller's parameters, so "from" replaces a caller key of the same name;
        // an empty result is sent as null. With no parameters and SDK_PREVIEW this gives
        // {from=sdk_preview}.
        val data = IxmeRioLog.Data(name, feature.text, campaignKey, (parameter.orEmpty() + from).takeIf { it.isNotEmpty() })
        // The same data goes to both log and onEvent.
        handler?.log(data)
        handler?.onEvent(context, data)
    }

    @JvmStatic
    fun onError(context: Context, error: IxmeRioCommonError) {
        // Both handler overloads are called. The string form is skipped when the error has no
        // message, because the elvis returns there.
        handler?.onError(context, error)
        handler?.onError(context, error.code.toString(), error.message ?: return)
    }

    /** Reports that the campaign has no stream to play. */
    @JvmStatic
    fun emitStreamUnavailable(context: Context, errorData: IxmeRioCommonErrorData) {
        onError(context, IxmeRioCommonError(errorData))
    }

    @JvmStatic
    fun logInternal(type: String, message: String?) {
        // Debug-level log under the "IxmeRio" tag.
        android.util.Log.d("IxmeRio", "[$type] $message")
    }
}
