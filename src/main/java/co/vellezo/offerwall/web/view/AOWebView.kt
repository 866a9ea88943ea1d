/*
 * A WebView subclass that configures itself once in its initializer (view flags, JavaScript and
 * storage settings, cookies) and owns a main-thread coroutine scope whose life ends when the view
 * is detached. Page communication goes through two lazily built helpers: aoBridge receives grouped
 * events from the page, and aoWebEvent sends requests back to it. sendJavascript runs scripts
 * through the scope, so after onDetachedFromWindow cancels the scope, no script sent later will
 * run.
 */
package co.vellezo.offerwall.web.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import co.vellezo.offerwall.web.AOBridge
import co.vellezo.offerwall.web.AOBridgeFactory
import co.vellezo.offerwall.web.AOBridgeGroup
import co.vellezo.offerwall.web.AOWebEvent
import co.vellezo.offerwall.web.AOWebEventFactory
import co.vellezo.offerwall.web.WebMessageReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

@Suppress("detekt.TooManyFunctions")
class AOWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : WebView(context, attrs, defStyle) {

    /**
     * A SupervisorJob keeps one failing launched coroutine from cancelling the others in the
     * scope.
     */
    private val job = SupervisorJob()

    @JvmField
    val scope = CoroutineScope(job + Dispatchers.Main.immediate)

    /**
     * Created on first access; the factory is the lazy initializer and receives this view.
     */
    internal val aoBridge: AOBridge by lazy(AOBridgeFactory(this))
    internal val aoWebEvent: AOWebEvent by lazy(AOWebEventFactory(this))
    /**
     * Called from onDetachedFromWindow just before the scope is cancelled.
     */
    var onDetach: (() -> Unit)? = null

    init {
        setWebView()
        setWebViewSetting()
        setCookieManager()
    }

    private fun setCookieManager() {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party cookie acceptance is set per WebView, so this view must be passed in.
            setAcceptThirdPartyCookies(this@AOWebView, true)
        }
    }

    private fun setWebView() {
        // This is a static call, so it turns off remote debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        isFocusableInTouchMode = true
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSetting() {
        settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            allowFileAccess = false
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            loadWithOverviewMode = true
            useWideViewPort = true
            // Pages are always fetched from the network instead of the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Requests to open a new window are handed to WebChromeClient.onCreateWindow instead
            // of loading in this view.
            setSupportMultipleWindows(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetach?.invoke()
        // Once cancelled, the scope cannot run new coroutines, so sendJavascript does nothing
        // useful if the view is later reattached.
        scope.cancel()
    }

    fun setJavascriptInterface() {
        // The page sees the receiver as a global object named "Android", and only after the next
        // page load.
        addJavascriptInterface(WebMessageReceiver(this), "Android")
    }

    fun sendJavascript(script: String) {
        // Only run non-blank scripts while the view is attached
        if (script.isBlank() || !isAttachedToWindow) return
        // When called on the main thread this runs at once; the result callback is null, so the
        // script's return value is dropped.
        scope.launch { evaluateJavascript(script, null) }
    }

    /**
     * Register AOBridgeGroup to receive events from the webpage
     */
    fun registerGroups(list: List<AOBridgeGroup>) {
        aoBridge.registerGroups(list)
    }

    /**
     * Request an event to the webpage.
     */
    fun requestEvent(group: String, action: String, data: JsonElement? = null) {
        aoWebEvent.send(group, action, data)
    }
}
