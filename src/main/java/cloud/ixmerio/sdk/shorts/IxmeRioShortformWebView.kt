/*
 * Hosts the shortform web player in a WebView inflated into this ConstraintLayout, and pushes
 * native events to the page as JavaScript calls. Each outgoing message, whether a typed message
 * object, a JSONObject or a raw command map, is serialized and passed to
 * window.cloud.ixmerio.ExternalMessageManager.send with an event name. A bridge object registered
 * as a JavaScript interface carries traffic the other way and also holds the mute value used at
 * start. When each page finishes loading, the safe-area insets plus the system bar heights are
 * sent to the page. loadUrl clears the active and initialized flags, and isInitialized decides
 * whether a back press finishes the host Activity or is forwarded to the page.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import cloud.ixmerio.sdk.common.extension.getSoftNavigationHeight
import cloud.ixmerio.sdk.common.extension.getStatusBarHeight
import cloud.ixmerio.sdk.common.extension.toDp
import cloud.ixmerio.sdk.common.webview.IxmeRioWebViewClient
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

import org.json.JSONObject

class IxmeRioShortformWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), IxmeRioShortformMessageListener {
    internal var isActive = false
    /**
     * Cleared by each loadUrl; while false, onBackPressed finishes the host Activity instead of
     * notifying the page.
     */
    internal var isInitialized = false

    /**
     * Inflating with this as root attaches the layout to this view on first access, so later
     * lookups search the inflated tree.
     */
    override val view: View by lazy {
        View.inflate(context, R.layout.view_short_form_webview_ixmerio, this)
    }

    /**
     * The !! makes the first access throw NullPointerException if the layout lacks
     * viewShortsIxmeRioWebView.
     */
    internal val webView: WebView by lazy {
        view.findViewById<WebView>(R.id.viewShortsIxmeRioWebView)!!
    }

    internal val bridgeInterface: IxmeRioShortformBridgeInterface by lazy {
        IxmeRioShortformBridgeInterface(webView = webView, ixmeRioShortformWebView = this)
    }

    /**
     * Runs before the safeAreaData initializer below, so setupWebView must not read safeAreaData
     * directly; it is read only later inside onPageFinished, once construction has finished.
     */
    init {
        setupWebView()
    }

    internal var safeAreaData = IxmeRioShortformMessageOnChangedSafeArea()

    private fun setupWebView() {
        webView.webChromeClient = object : WebChromeClient() {
        }
        webView.webViewClient = object : IxmeRioWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if(view?.context == null) return

                // Both system bar heights are converted to dp and truncated to Int before being
                // added to the safe-area values.
                val navigationHeight = view.context.getSoftNavigationHeight().toDp(view.context).toInt()
                val statusBarHeight  = view.context.getStatusBarHeight().toDp(view.context).toInt()

                // Example: bottom 0 with a 48dp navigation bar gives 48, while bottom 0 with no
                // navigation bar is raised to the floor of 8. Sending a copy leaves safeAreaData
                // unchanged, so repeated page loads never add the bar heights twice.
                val shortfrom_bottom = (safeAreaData.bottom+navigationHeight).coerceAtLeast(8)
                val shortfrom_top = safeAreaData.top+statusBarHeight
                setSafeAreaMargin(safeAreaData.copy(top = shortfrom_top, bottom = shortfrom_bottom))
            }
        }
        // Removing first makes sure the name maps to this bridge instance rather than to any
        // earlier registration.
        webView.removeJavascriptInterface("IxmeRioBridgeInterface")
        webView.addJavascriptInterface(bridgeInterface, "IxmeRioBridgeInterface")
    }

    fun clearView() {
        // Skipped when the WebView is detached from its parent.
        if (webView.parent != null) {
            webView.loadUrl("about:blank")
        }
    }

    fun destroy() {
        // Loading a blank page first unloads the current content; after destroy the WebView must
        // not be used again.
        webView.loadUrl("about:blank")
        webView.destroy()
    }

    fun loadUrl(url: String) {
        // The flags are cleared even when the load is skipped because the WebView has no parent.
        isInitialized = false
        isActive = false
        if (webView.parent != null) {
            webView.loadUrl(url)
        }
    }

    fun setMuted(isMuted: Boolean) {
        // Only stores the value on the bridge; no message is sent to the page here.
        bridgeInterface.currentMutedWhenStart = isMuted
    }

    internal fun observeForever() {
        bridgeInterface.observeForever()
    }

    internal fun removeObserver() {
        bridgeInterface.removeObserver()
    }

    internal fun hide() {
        this.visibility = View.GONE
    }

    internal fun show() {
        this.visibility = View.VISIBLE
    }

    // on backpressed
    internal fun onBackPressed() {
        // Before initialization, back closes the host Activity when the context is one, and
        // otherwise does nothing. After initialization, the page receives
        // ON_CLICK_SYSTEM_BACK_BUTTON and handles it.
        if (!isInitialized) {
            if(context is Activity) {
               val activity = (context as Activity)
                activity.finish()
            }
        } else {
            onClickSystemBackButton()
        }
    }

    //region player event
    private fun onClickSystemBackButton() {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.ON_CLICK_SYSTEM_BACK_BUTTON,
            IxmeRioShortformMessageEmpty()
        )
    }

    internal fun onChangedSessionInfo(
        ixmerioSessionId: String?,
        sessionId: String? = null
    ) {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.ON_CHANGED_SESSION_INFO,
            IxmeRioShortformMessageOnChangedSessionInfo(
                ixmerioSessionId, sessionId
            )
        )
    }

    internal fun onCommentNativeInputShown(inputShown: Boolean) {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.ON_COMMENT_NATIVE_INPUT_SHOWN,
            IxmeRioShortformMessageOnCommentNativeInputShown(
                inputShown = inputShown
            )
        )
    }

    internal fun onShortsDetailPageActive(
        shortList: List<IxmeRioShortformData>,
        previousSrn: String?,
        currentSrn: String?,
        currentIndex:Int
    ) {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.ON_SHORTFORM_DETAIL_PAGE_ACTIVE,
            IxmeRioShortformMessageOnShortformDetailPageActive(
                shortList = shortList,
                previousSrn = previousSrn,
                currentSrn = currentSrn,
                currentIndex = currentIndex
            )
        )
    }

    internal fun onShortsDetailPageInactive(
        currentSrn: String?,
        currentIndex:Int
    ) {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.ON_SHORTFORM_DETAIL_PAGE_INACTIVE,
            IxmeRioShortformMessageOnShortformDetailPageInactive(
                currentSrn = currentSrn,
                currentIndex = currentIndex
            )
        )
    }

    internal fun onVideoDurationChanged(event: IxmeRioShortformMessageOnVideoDurationChanged) {
        sendMessageForWebPlayer(IxmeRioShortformPlayerSendingMessage.ON_VIDEO_DURATION_CHANGED, event)
    }

    internal fun onVideoLooped(event: IxmeRioShortformMessageOnVideoLooped) {
        sendMessageForWebPlayer(IxmeRioShortformPlayerSendingMessage.ON_VIDEO_LOOPED, event)
    }

    internal fun onVideoMuted(event: IxmeRioShortformMessageOnVideoMuted) {
        sendMessageForWebPlayer(IxmeRioShortformPlayerSendingMessage.ON_VIDEO_MUTED, event)
    }

    internal fun onVideoPaused(event: IxmeRioShortformMessageOnVideoPaused) {
        sendMessageForWebPlayer(IxmeRioShortformPlayerSendingMessage.ON_VIDEO_PAUSED, event)
    }

    internal fun onVideoTimeUpdated(event: IxmeRioShortformMessageOnVideoTimeUpdated) {
        sendMessageForWebPlayer(IxmeRioShortformPlayerSendingMessage.ON_VIDEO_TIME_UPDATED, event)
    }

    internal fun sendClientVersion(appVersion: String, sdkVersion: String) {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.SEND_CLIENT_VERSION,
            IxmeRioShortformMessageSendClientVersion(
                appVersion = appVersion,
                sdkVersion = sdkVersion
            )
        )
    }
    //endregion player event

    //region sdk event


    internal fun sendShortsCommentInputValue(commentInputString: String) {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.SEND_SHORTFORM_COMMENT_INPUT_VALUE,
            IxmeRioShortformMessageWriteShortformComment(inputValue = commentInputString)
        )
    }

    internal fun setCommentInputHeight(height: Int) {
        // Reuses the chat-list margin message class, carrying height in its margin field.
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.SET_COMMENT_INPUT_HEIGHT,
            IxmeRioShortformMessageSetChatListMarginBottom(
                margin = height
            )
        )
    }

    internal fun setCommentListMarginBottom(height: Int) {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.SET_COMMENT_LIST_MARGIN_BOTTOM,
            IxmeRioShortformMessageSetChatListMarginBottom(
                margin = height
            )
        )
    }

    internal fun setCustomShortform(payload: Map<String, Any?>?) {
        // A null payload is dropped silently; otherwise the map is wrapped in a JSONObject, so
        // nested values follow JSONObject's map conversion.
        if (payload == null) return
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.SET_CUSTOM_SHORTFORM,
            JSONObject(payload)
        )
    }

    internal fun setSafeAreaMargin(data: IxmeRioShortformMessageOnChangedSafeArea) {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.ON_CHANGED_SAFE_AREA,
            data
        )
    }

    internal fun setShortsSingleDetailView(payload:JSONObject) {
        sendMessageForWebPlayer(
            IxmeRioShortformPlayerSendingMessage.SET_SHORTS_SINGLE_DETAIL_VIEW,
            payload
        )
    }
    //endregion sdk event

    override fun sendCommandMessage(command: String, payload: Map<String, Any?>) {
        // The command text goes between single quotes as given, and the payload is inserted as a
        // JSON literal. Optional chaining turns the call into a no-op if the page has not defined
        // ExternalMessageManager, and the empty callback discards the result.
        val script =
            "window.cloud?.ixmerio?.ExternalMessageManager?.send('$command', ${JSONObject(payload)})"
        webView.evaluateJavascript(script) { }
    }

    private fun sendMessageForWebPlayer(
        event: IxmeRioShortformPlayerSendingMessage,
        message: IxmeRioShortformBaseMessage
    ) {
        // Uses the enum constant's name as the event string and the message's own toJson output as
        // the argument.
        val script = "window.cloud?.ixmerio?.ExternalMessageManager?.send('${event.name}', ${message.toJson()})"
        webView.evaluateJavascript(script) { }
    }

    private fun sendMessageForWebPlayer(
        event: IxmeRioShortformPlayerSendingMessage,
        message: JSONObject
    ) {
        // The JSONObject's toString output is inlined as a JavaScript object literal.
        val script = "window.cloud?.ixmerio?.ExternalMessageManager?.send('${event.name}', $message)"
        webView.evaluateJavascript(script) { }
    }
}
