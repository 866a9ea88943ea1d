package com.garlatec.android.ui.widget.webView

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import ads.NoOpResultCallback
import analytics3.CompositeTracker
import app.account.AccountRepository
import app.datastore.PreferenceRepository
import app.effect3.EffectChannel
import app.event.EventSource
import app.fenvofen.BaseWebView
import app.flow2.ContextHolder
import app.navigation.NavigationRequest
import app.repository.HistoryRepository
import app.webview.bridge.ActivityDataResultHandler
import app.webview.bridge.AuthenticationResultHandler
import app.webview.bridge.BridgeUseCaseInvoker
import app.webview.bridge.ErrorReportLambda
import app.webview.bridge.ImagePickResultHandler
import app.webview.bridge.LocationFetchAction
import app.webview.bridge.LocationPermissionRequest
import app.webview.bridge.PhoneVerificationResultHandler
import app.webview.bridge.ScreenResultHandler
import app.webview.bridge.WebViewEventDispatch
import app.webview.log.ConsoleLogger
import com.google.android.gms.location.LocationServices
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.feature.ably.viewmodel.usecase.AblyBridgeUseCase
import dagger.internal.Provider
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import like.FenbeRiaRepository
import org.json.JSONObject
import app.webview.viewmodel.WebViewBridge as WebViewBridgeContext

/**
 * The page's main native bridge, added to every [AblyWebView] as "AblyApp": analytics events, screens
 * opened for a result, location, likes and the shared bridge use case's requests. Results go back to
 * the page as calls of the function that the request names.
 *
 * The constructor's order is the one [Factory]'s implementation in the app graph passes.
 */
class WebViewInterface(
    val bridgeContext: WebViewBridgeContext,
    val logger: ConsoleLogger,
    private val effectProducer: EffectChannel,
    bridgeUseCaseFactory: AblyBridgeUseCase.Factory,
    private val fenbeRiaRepository: FenbeRiaRepository,
    // The graph's values that no request of this bridge reads yet (their types come with the graph).
    private val wishlistSyncProvider: Any?,
    private val productListDataSource: Any?,
    private val wishlistMapper: Any?,
    private val keywordDataSource: Any?,
    private val keywordProvider: Any?,
    private val purchaseRepository: Any?,
    private val keywordSearchSource: Any?,
    private val historyProvider: Any?,
    private val historyRepository: HistoryRepository,
    private val preferenceProvider: PreferenceRepository,
    private val webViewProvider: Any?,
    private val resourceProvider: ResourceProvider,
    private val loginProvider: AccountRepository,
    private val coroutineDelegate: ContextHolder,
    private val analyticsTrackerHub: Provider<CompositeTracker>,
    private val trackerProvider: Any?,
) : EffectChannel by effectProducer {

    interface Factory {
        fun create(bridge: WebViewBridgeContext, logger: ConsoleLogger, effectProducer: EffectChannel): WebViewInterface
    }

    /** The page's web view, held weakly: results for a closed page are dropped. */
    @JvmField
    val webViewRef: WeakReference<BaseWebView> = WeakReference(bridgeContext.viewRef.get())

    /** The request handling shared with the React Native bridge, over this page's host and effects. */
    @JvmField
    val bridgeUseCase: AblyBridgeUseCase = bridgeUseCaseFactory.create(bridgeContext, effectProducer, analyticsTrackerHub.get())

    private val scope = CoroutineScope(coroutineDelegate.primaryContext)

    /** The app's tracker, read from the graph on every call. */
    fun getTracker(): CompositeTracker = analyticsTrackerHub.get()

    fun navigate(request: NavigationRequest) {
        emit(request)
    }

    // --- Analytics ---

    /** {"name", "analytics", "ablyOnlyLog", "channel"}: logged by the bridge use case as a web view event. */
    @JavascriptInterface
    fun logAnalyticsEvent(data: String) {
        runCatching(BridgeUseCaseInvoker(this, data)::invoke).onFailure(ErrorReportLambda(this))
    }

    /** {"name", "channel": [..], "params": {..}, "extra_params": {..}}: sent to the tracker as it is. */
    @JavascriptInterface
    fun trackEvent(data: String) {
        runCatching {
            val json = JSONObject(data)
            val channels = json.optJSONArray("channel")
            val channelIds = Array(channels?.length() ?: 0) { channels!!.getString(it) }
            WebViewEventDispatch(this, channelIds, json.getString("name"), json.optJSONObject("params").toMap(), json.optJSONObject("extra_params").toMap()).invoke()
        }.onFailure(ErrorReportLambda(this))
    }

    // --- Screens opened for a result ---

    /** {"url", "callback_name"}: opens the link; its "screen_result" goes to the callback. */
    @JavascriptInterface
    fun openScreenForResult(data: String) = withWebView(data) { webView, json ->
        navigate(requestFor(json, ScreenResultHandler(webView, json.getString("callback_name"))))
    }

    /** {"url", "callback_name"}: opens the link; its "data" JSON goes to the callback (null when cancelled). */
    @JavascriptInterface
    fun openForData(data: String) = withWebView(data) { webView, json ->
        navigate(requestFor(json, ActivityDataResultHandler(webView, scope, this, json.getString("callback_name"))))
    }

    /** {"url", "ok_function_name"}: the authentication screen; its email goes to the page, or the app opens my page. */
    @JavascriptInterface
    fun authenticate(data: String) = withWebView(data) { webView, json ->
        navigate(requestFor(json, AuthenticationResultHandler(this, webView, json)))
    }

    /** {"url", "ok_function_name"}: the phone verification screen; the verified number goes to the page. */
    @JavascriptInterface
    fun verifyPhoneNumber(data: String) = withWebView(data) { webView, json ->
        navigate(requestFor(json, PhoneVerificationResultHandler(webView, json)))
    }

    /** {"url", "function_name"}: the image picker; the picked images go to the page as Base64. */
    @JavascriptInterface
    fun pickImage(data: String) = withWebView(data) { _, json ->
        navigate(requestFor(json, ImagePickResultHandler(this, json)))
    }

    // --- Location ---

    /** {"callback_name"}: the device's location as '{"latitude","longitude"}', or a failure without permission. */
    @JavascriptInterface
    fun getCurrentLocation(data: String) = withWebView(data) { webView, json ->
        LocationPermissionRequest(this).invoke()
        val granted = ContextCompat.checkSelfPermission(webView.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(webView.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            notifyLocationFailure(webView, json)
            return@withWebView
        }
        val client = LocationServices.getFusedLocationProviderClient(webView.context)
        LocationFetchAction(this, client, webView, json).invoke(null)
    }

    // --- Requests of the shared bridge use case ---

    /** {"deeplink", "url", "toast_message"}: opens the link, asking to log in first when signed out. */
    @JavascriptInterface
    fun navigateWithLogin(data: String) {
        runCatching {
            val json = JSONObject(data)
            bridgeUseCase.navigateWithLogin(json.optStringOrNull("deeplink"), json.optStringOrNull("url"), json.optStringOrNull("toast_message"))
        }.onFailure(ErrorReportLambda(this))
    }

    @JavascriptInterface
    fun setKeepScreenOn(keepScreenOn: Boolean) {
        MainScope().launch { bridgeUseCase.setKeepScreenOn(keepScreenOn) }
    }

    @JavascriptInterface
    fun updateMemberMe(memberJson: String?) {
        scope.launch { runCatching { bridgeUseCase.updateMemberMe(memberJson) }.onFailure(ErrorReportLambda(this@WebViewInterface)) }
    }

    @JavascriptInterface
    fun signOut() {
        scope.launch { runCatching { bridgeUseCase.signOut(true) }.onFailure(ErrorReportLambda(this@WebViewInterface)) }
    }

    // --- Likes ---

    /** {"goods_sno", "is_liked", "callback_name"}: likes or unlikes the goods; the callback gets the new state. */
    @JavascriptInterface
    fun setGoodsLike(data: String) = withWebView(data) { webView, json ->
        val goodsSno = json.getLong("goods_sno")
        val liked = json.getBoolean("is_liked")
        scope.launch {
            val result = runCatching {
                if (liked) fenbeRiaRepository.fetchLikes(goodsSno, null, null, null) else fenbeRiaRepository.unlikeGoods(goodsSno, null, null)
            }
            result.exceptionOrNull()?.let(logger::logThrowable)
            val callback = json.optStringOrNull("callback_name") ?: return@launch
            withContext(Dispatchers.Main) {
                webViewRef.get()?.evaluateJavascript("$callback(${if (result.isSuccess) liked else !liked})", NoOpResultCallback())
            }
        }
    }

    /**
     * The answer of a native dialog the page asked for: the callback gets the request's id and whether
     * it was accepted (null when dismissed).
     */
    suspend fun handleResponse(success: Boolean?, callbackId: Long, wv: BaseWebView, params: JSONObject) {
        val response = JSONObject().put("callback_id", callbackId).put("response", success ?: JSONObject.NULL)
        withContext(Dispatchers.Main) {
            wv.evaluateJavascript("${params.get("callback_name")}($response)", NoOpResultCallback())
        }
    }

    private fun withWebView(data: String, block: (BaseWebView, JSONObject) -> Unit) {
        val webView = webViewRef.get() ?: return
        runCatching {
            val json = JSONObject(data)
            webView.post { runCatching { block(webView, json) }.onFailure(ErrorReportLambda(this)) }
        }.onFailure(ErrorReportLambda(this))
    }

    /** The handlers are raw Java callbacks; each one reads an ActivityResult. */
    @Suppress("UNCHECKED_CAST")
    private fun requestFor(json: JSONObject, callback: ActivityResultCallback<*>) =
        NavigationRequest(action = Intent.ACTION_VIEW, dataUri = json.getString("url"), callback = callback as ActivityResultCallback<ActivityResult>)

    /** Sends a screen's "data" JSON to the page's callback, from the caller's scope. */
    class DataCoroutine(
        private val bridge: WebViewInterface,
        private val json: String,
        private val webView: BaseWebView,
        private val callbackName: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : (CoroutineScope, Continuation<Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
            val body: suspend () -> Unit = {
                bridge.logger.logMessage("$callbackName(..)")
                withContext(Dispatchers.Main) {
                    webView.evaluateJavascript("$callbackName($json)", NoOpResultCallback())
                }
            }
            return body.startCoroutineUninterceptedOrReturn(completion)
        }
    }

    /** Sends the index the user chose to the page's callback. */
    class IndexCoroutine(
        private val webView: BaseWebView,
        private val callbackName: String,
        private val index: Int,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : (CoroutineScope, Continuation<Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
            val body: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    webView.evaluateJavascript("$callbackName($index)", NoOpResultCallback())
                }
            }
            return body.startCoroutineUninterceptedOrReturn(completion)
        }
    }

    companion object {
        /** Tells the page the request failed: its "fail_callback_name" if it names one, else its callback with null. */
        @JvmStatic
        fun notifyFailure(webView: BaseWebView, payload: JSONObject) {
            val failCallback = payload.optStringOrNull("fail_callback_name")
            val script = if (failCallback != null) "$failCallback()" else "${payload.get("callback_name")}(null)"
            webView.evaluateJavascript(script, NoOpResultCallback())
        }

        /** A location that could not be had: reported like any failed request. */
        @JvmStatic
        fun notifyLocationFailure(webView: BaseWebView, payload: JSONObject) {
            notifyFailure(webView, payload)
        }

        private fun JSONObject.optStringOrNull(name: String): String? =
            if (isNull(name)) null else optString(name)

        private fun JSONObject?.toMap(): LinkedHashMap<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            this?.keys()?.forEach { key -> map[key] = opt(key).takeUnless { it == JSONObject.NULL } }
            return map
        }
    }
}
