package com.garlatec.android.ui.widget.webView

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener
import android.net.Uri
import android.util.AttributeSet
import app.config2.DeviceIdentity
import app.di.AppModule
import app.fenvofen.BaseWebView
import app.fenvofen.LoggingWebViewClient
import app.network.OkHttpProvider
import app.webview.viewmodel.WebViewBridge as WebViewBridgeContext
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import user.UserSession

/** The app's web view: the JS bridges, the host allow/block lists and the relays to a React Native host. */
class AblyWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseWebView(context, attrs) {

    /** What the web view takes from the app graph. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun getDeviceInfoProvider(): DeviceIdentity
        fun getUserSession(): UserSession
        fun getOkHttpClient(): OkHttpClient
    }

    private val dependencies: Dependencies by lazy {
        EntryPointAccessors.fromApplication(context.applicationContext, Dependencies::class.java)
    }

    /** When set, only hosts in [whiteList] load inside; otherwise hosts in [blackList] open outside. */
    var useAllowList = false
    var whiteList: List<String> = emptyList()
    var blackList: List<String> = emptyList()

    override val screenNameState = MutableStateFlow("")

    override val defaultAuthority: String?
        get() = getLocalDomain()?.authority

    /** The page's bridge context: holds this view weakly. */
    val bridgeContext: WebViewBridgeContext by lazy { WebViewBridgeContext(this) }

    val jsBridge: WebViewJsBridge by lazy {
        WebViewJsBridge(
            bridgeContext,
            effectProducer,
            dependencies.getUserSession(),
            dependencies.getDeviceInfoProvider(),
        )
    }

    /** The page's native bridge: its back button/key listeners and results sent back to it. */
    val bridge: WebViewBridge by lazy {
        WebViewBridge(
            bridgeContext,
            effectProducer,
            dependencies.getUserSession(),
            dependencies.getDeviceInfoProvider(),
        )
    }

    /** Off: the page's content is not scrolled sideways (the parent pager gets those gestures). */
    private var enableHorizontalScroll = true

    private var closeRelay: ((String?) -> Unit)? = null
    private var rnHostRelay: ((String, String?) -> Unit)? = null

    init {
        webViewClient = WebViewClientImpl()
        // The page's bridges, under the names pages call (CartSelectionSnapshotManager removes
        // these same names). The main "AblyApp" interface (WebViewInterface) is not joined here yet (it waits on AblyBridgeUseCase).
        addJavascriptInterface(bridge, "nativeBridge")
        addJavascriptInterface(jsBridge, "addedBridge")
    }

    override fun onDefaultAuthorityApplied() {
    }

    // A page named without a host (the program's "coupons", "cart?from=...") is one of the app's web pages: before the
    // view has a page of its own, its domain is the web base (AppEnvironment.webUrl), scheme included.
    override fun getLocalDomain(): Uri? = url?.let(Uri::parse)?.takeIf { it.authority != null } ?: Uri.parse(AppModule.backendUrl() + "/")

    override fun getDefaultScheme(): String? = getLocalDomain()?.scheme ?: "https"

    fun setCloseRelay(relay: ((String?) -> Unit)?) {
        closeRelay = relay
    }

    fun setRnHostRelay(relay: ((String, String?) -> Unit)?) {
        rnHostRelay = relay
    }

    /** Sets the base's render-process-gone relay (named apart from the property's JVM setter). */
    @JvmName("setRenderProcessGoneRelay")
    fun setOnRenderProcessGoneRelay(relay: (() -> Unit)?) {
        onRenderProcessGoneRelay = relay
    }

    /** Asks the React Native host to close this web view. */
    fun relayClose(messageBody: String?) {
        closeRelay?.invoke(messageBody)
    }

    /** Passes a page message of [type] to the React Native host. */
    fun relayToHost(type: String, messageBody: String?) {
        rnHostRelay?.invoke(type, messageBody)
    }

    fun setEnableHorizontalScroll(enable: Boolean) {
        enableHorizontalScroll = enable
        isHorizontalScrollBarEnabled = enable
    }

    override fun canScrollHorizontally(direction: Int): Boolean =
        enableHorizontalScroll && super.canScrollHorizontally(direction)

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(if (enableHorizontalScroll) x else 0, y)
    }

    fun scrollToTop() {
        scrollTo(scrollX, 0)
    }

    /** The client every AblyWebView uses: logging, host lists, intents, external browser. */
    inner class WebViewClientImpl : LoggingWebViewClient(logger, OkHttpProvider { dependencies.getOkHttpClient() }) {
        val view: AblyWebView
            get() = this@AblyWebView

        val context: Context
            get() = this@AblyWebView.context

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onWebViewLoadListener?.onLoadingChanged(true)
        }

        /** A finished page counts as loaded; its title goes to the screen (which skips URL-like ones). */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            setLoading(false)
            onWebViewLoadListener?.run {
                onLoadResult(true)
                onLoadingChanged(false)
                view?.title?.let(::onUrlChanged)
            }
        }

        /** Only a failed main page is a load error: a network failure, or one of unknown kind. */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
            super.onReceivedError(view, request, e)
            if (request?.isForMainFrame != true) return
            val code = e?.errorCode ?: OnWebViewLoadListener.Error.DEFAULT_CODE
            val error = when (code) {
                ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT -> OnWebViewLoadListener.Error.ErrorNetwork(code)
                ERROR_AUTHENTICATION, ERROR_PROXY_AUTHENTICATION -> OnWebViewLoadListener.Error.ErrorAuth(code)
                ERROR_UNSUPPORTED_SCHEME -> OnWebViewLoadListener.Error.ErrorNotSupport(code)
                else -> OnWebViewLoadListener.Error.ErrorUnKnown(code)
            }
            setLoading(false)
            onWebViewLoadListener?.run {
                onError(error)
                onLoadResult(false)
            }
        }

        override fun openExternalUrl(context: Context, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                logger.logThrowable(e)
            }
        }
    }
}
