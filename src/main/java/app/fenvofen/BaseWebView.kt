/*
 * Abstract web view base that applies fixed cookie, JavaScript, storage, layout and cache settings
 * when it is constructed. Every loadUrl call passes the URL through normalizeUri, which fills in
 * the default scheme and authority that subclasses supply. It then merges the shared extraHeaders,
 * loads the page and tells the load listener that loading started. A loading flag set through
 * setLoading is replayed to any listener assigned later. destroyWebView tears the view down only
 * once.
 */
package app.fenvofen

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import app.effect3.EffectChannel
import app.effect3.EffectChannelImpl
import app.webview.log.ConsoleLogger
import app.webview.log.WebViewConsoleLogger
import com.garlatec.android.ui.widget.webView.AblyWebView
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

abstract class BaseWebView(context: Context, attrs: AttributeSet?) : NestedScrollWebView(context, attrs, 0) {

    companion object {
        // Headers added to every loadUrl request
        val extraHeaders = MutableStateFlow(emptyMap<String, String>())
    }

    /**
     * The cast fails with ClassCastException unless the concrete instance is that widget type; the
     * first access happens during init if setAcceptCookie throws.
     */
    val logger: ConsoleLogger by lazy {
        WebViewConsoleLogger(this as AblyWebView, false)
    }
    /**
     * Null means no result has been recorded yet, and the null is still passed on to a newly set
     * listener.
     */
    private var loading: Boolean? = null
    var onWebViewLoadListener: OnWebViewLoadListener? = null
        set(value) {
            field = value
            value?.onLoadResult(loading)
        }
    var onRenderProcessGoneRelay: (() -> Unit)? = null
    var ignoreExternalUrlRequests = false

    private var destroyed: Boolean = false
    var onDestroy: (() -> Unit)? = null
    val effectProducer: EffectChannel = EffectChannelImpl()

    init {
        isHapticFeedbackEnabled = false
        // setAcceptCookie can throw a RuntimeException; it is only logged, so construction goes on
        // with the remaining settings.
        try {
            CookieManager.getInstance().setAcceptCookie(true)
        } catch (e: RuntimeException) {
            logger.logThrowable(e)
        }
        getSettings().apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            setJavaScriptEnabled(true)
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            setDomStorageEnabled(true)
            setSaveFormData(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            cacheMode = WebSettings.LOAD_NO_CACHE
            setAllowFileAccess(true)
        }
        getSettings().setDisplayZoomControls(false)
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        isScrollbarFadingEnabled = true
        // Third-party cookies are enabled per web view, which is why this instance is passed in.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    fun setLoading(loading: Boolean?) {
        this.loading = loading
    }

    suspend fun runInBackground() {
        // The cookie flush runs on the main dispatcher whatever context the caller suspends from.
        withContext(Dispatchers.Main) {
            CookieManager.getInstance().flush()
        }
    }

    open fun isRelative(uri: Uri): Boolean {
        // Any URI without an authority counts, for example "/home?x=1" or "page.html".
        return uri.authority == null
    }

    fun normalizeUri(uri: Uri): Uri {
        return with(uri.buildUpon()) {
            if (uri.scheme == null) scheme(getDefaultScheme())
            if (isRelative(uri)) {
                authority(defaultAuthority)
                onDefaultAuthorityApplied()
            }
            build()
        }
    }

    /**
     * Called from normalizeUri, so it fires on every loadUrl of a relative URL.
     */
    abstract fun onDefaultAuthorityApplied()

    abstract fun getLocalDomain(): Uri?

    abstract fun getDefaultScheme(): String?

    open fun destroyWebView() {
        // This guard makes repeated calls no-ops, so onDestroy and the teardown run at most once.
        if (destroyed) return
        destroyed = true
        onDestroy?.invoke()
        stopLoading()
        clearHistory()
        removeAllViews()
        (parent as? ViewGroup)?.removeView(this)
        // The native destroy() runs one second later on the main looper, after the view has been
        // detached from its parent.
        Handler(Looper.getMainLooper()).postDelayed({
            destroy()
        }, 1000)
    }

    abstract val screenNameState: StateFlow<String>

    abstract val defaultAuthority: String?

    final override fun loadUrl(url: String) {
        logger.logMessage(url)
        // Only the shared extraHeaders are sent, read as their current snapshot at call time.
        super.loadUrl(normalizeUri(Uri.parse(url)).toString(), extraHeaders.value)
        onWebViewLoadListener?.onLoadStarted()
    }

    final override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        logger.logMessage("$url $additionalHttpHeaders")
        // Map plus lets the right side win, so an extraHeaders entry replaces a caller header with
        // the same key.
        super.loadUrl(normalizeUri(Uri.parse(url)).toString(), additionalHttpHeaders + extraHeaders.value)
        onWebViewLoadListener?.onLoadStarted()
    }
}
