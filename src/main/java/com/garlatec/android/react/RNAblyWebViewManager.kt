/*
 * Hosts an AblyWebView inside a WebViewSwipeFrameLayout container and exposes it to React Native
 * as a native view. createViewInstance builds the pair and stores the web view in the container's
 * tag, and every prop setter and command finds it through the webView extension. Web-to-RN traffic
 * arrives through JsBridge, the relay callbacks and WebViewLoadListener, and each path posts a
 * direct event declared in the companion to the container's React tag. RN-to-web traffic is driven
 * by id-style props whose last value per container is kept in weak maps, so only a changed id runs
 * scripts. Per-view Ref holders, shared by the load and attach listeners, let the URL and
 * canGoBack events fire only when those values change.
 */
package com.garlatec.android.react

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener
import com.garlatec.android.ui.widget.webView.AblyWebView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.Event
import kotlin.jvm.internal.Ref
import java.util.WeakHashMap
import org.json.JSONObject
import app.reactnative.bridge.WebViewSwipeFrameLayout
import app.reactnative.bridge.toIntOrNull
import app.reactnative.bridge.toStringOrNull

/**
 * RN `AblyWebView` 뷰 매니저.
 *
 * ## `__RN` JS 브리지 메서드 (웹 → RN)
 * [JsBridge] 의 `@JavascriptInterface` 로 구현.
 *
 * ```
 * __RN.onHeightChange(height: number)  → EVENT_HEIGHT_CHANGE
 * __RN.postMessage(data: string)       → EVENT_MESSAGE
 * ```
 *
 * ## WebView 이벤트 — RN → 웹 (웹에서 받아야 할 훅)
 * [setWebEventRequest] prop 로 트리거. [webEventScripts] 가 실제 evaluateJavascript 스크립트를 빌드한다.
 *
 * 웹은 아래 전역 함수를 구현할 수 있다 (없으면 optional chaining 으로 no-op):
 * ```
 * window.requestViewEvent()
 * window.requestAdReload()
 * window.viewDidAppear()
 * window.viewWillDisappear()
 * window.willEnterForeground()
 * window.onTabReClick()
 * ```
 */
class RNAblyWebViewManager : ViewGroupManager<FrameLayout>() {

    /**
     * Sent with the height that the page reports through JsBridge.onHeightChange, under the key
     * "height".
     */
    class HeightChangeEvent(
        surfaceId: Int,
        viewId: Int,
        val height: Double,
    ) : Event<HeightChangeEvent>(surfaceId, viewId) {
        override fun getEventName() = EVENT_HEIGHT_CHANGE
        override fun getEventData() = Arguments.createMap().apply { putDouble("height", height) }
    }

    /**
     * Sent only by WebViewLoadListener.onUrlChanged, and only when the URL differs from the last
     * one sent for this view.
     */
    class UrlChangeEvent(
        surfaceId: Int,
        viewId: Int,
        val url: String,
    ) : Event<UrlChangeEvent>(surfaceId, viewId) {
        override fun getEventName() = EVENT_URL_CHANGE
        override fun getEventData() = Arguments.createMap().apply { putString("url", url) }
    }

    class TitleChangeEvent(
        surfaceId: Int,
        viewId: Int,
        val title: String,
    ) : Event<TitleChangeEvent>(surfaceId, viewId) {
        override fun getEventName() = EVENT_TITLE_CHANGE
        override fun getEventData() = Arguments.createMap().apply { putString("title", title) }
    }

    /**
     * Carries both raw JsBridge.postMessage strings and the JSON envelopes built by relayToRn, so
     * JS receives one onMessage stream with two kinds of payload.
     */
    class MessageEvent(
        surfaceId: Int,
        viewId: Int,
        val data: String,
    ) : Event<MessageEvent>(surfaceId, viewId) {
        override fun getEventName() = EVENT_MESSAGE
        override fun getEventData() = Arguments.createMap().apply { putString("data", data) }
    }

    /**
     * Has an empty payload, so the event reports only that the renderer is gone.
     */
    class RenderProcessGoneEvent(surfaceId: Int, viewId: Int) :
        Event<RenderProcessGoneEvent>(surfaceId, viewId) {
        override fun getEventName() = EVENT_RENDER_PROCESS_GONE
        override fun getEventData() = Arguments.createMap()
    }

    class CanGoBackChangeEvent(surfaceId: Int, viewId: Int, val canGoBack: Boolean) :
        Event<CanGoBackChangeEvent>(surfaceId, viewId) {
        override fun getEventName() = EVENT_CAN_GO_BACK_CHANGE
        override fun getEventData() = Arguments.createMap().apply { putBoolean("canGoBack", canGoBack) }
    }

    class JsBridge(
        val container: WebViewSwipeFrameLayout,
        val webView: AblyWebView,
    ) {
        @JavascriptInterface
        fun postMessage(data: String) {
            webView.post {
                (container.context as? ReactContext)?.let { ctx ->
                    val surfaceId = UIManagerHelper.getSurfaceId(ctx)
                    // If the context is not a ReactContext or no dispatcher is found, the message
                    // is dropped without error.
                    UIManagerHelper.getEventDispatcherForReactTag(ctx, container.id)?.dispatchEvent(
                        MessageEvent(surfaceId, container.id, data)
                    )
                }
            }
        }

        @JavascriptInterface
        fun onHeightChange(height: Float) {
            webView.post {
                (container.context as? ReactContext)?.let { ctx ->
                    val surfaceId = UIManagerHelper.getSurfaceId(ctx)
                    UIManagerHelper.getEventDispatcherForReactTag(ctx, container.id)?.dispatchEvent(
                        HeightChangeEvent(surfaceId, container.id, height.toDouble())
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These names are both the event names and the keys in
         * getExportedCustomDirectEventTypeConstants, so a rename must be made in both places and
         * in the JS props.
         */
        private const val EVENT_HEIGHT_CHANGE = "onHeightChange"
        private const val EVENT_URL_CHANGE = "onUrlChange"
        private const val EVENT_MESSAGE = "onMessage"
        private const val EVENT_TITLE_CHANGE = "onTitleChange"
        private const val EVENT_CAN_GO_BACK_CHANGE = "onCanGoBackChange"
        private const val EVENT_RENDER_PROCESS_GONE = "onRenderProcessGone"

        private const val COMMAND_GO_BACK = "goBack"

        /**
         * JsBridge is exposed under this name, and HEIGHT_TRACKING_JS looks up window.__RN by the
         * same literal, so the two must change together.
         */
        const val INTERFACE_NAME = "__RN"

        private const val REGISTRATION_NAME = "registrationName"

        // body 높이가 바뀌면 window.__RN.onHeightChange(n) 호출 → EVENT_HEIGHT_CHANGE
        private const val HEIGHT_TRACKING_JS = """
(function() {
  if (window.__RN_HEIGHT_OBSERVER__) return;
  window.__RN_HEIGHT_OBSERVER__ = true;
  var lastHeight = 0;
  function postHeight() {
    var height = Math.ceil(document.body.scrollHeight);
    if (height === lastHeight) return;
    lastHeight = height;
    if (window.__RN && window.__RN.onHeightChange) {
      window.__RN.onHeightChange(height);
    }
  }
  new ResizeObserver(postHeight).observe(document.body);
  window.addEventListener('load', postHeight);
  postHeight();
})();
"""

        // 두 손가락 이상이면 부모가 터치를 가로채지 못하게 하고, 한 손가락 이동은 소비해 스크롤을 막는다.
        private fun onScrollTouch(view: View, event: MotionEvent): Boolean {
            // A tap (DOWN then UP) returns false and still reaches the page. A two-finger gesture
            // also returns false, so the WebView gets the pinch. Only one-finger ACTION_MOVE
            // events are consumed.
            val multiTouch = event.pointerCount >= 2
            view.parent?.requestDisallowInterceptTouchEvent(multiTouch)
            return !multiTouch && event.action == MotionEvent.ACTION_MOVE
        }

        /**
         * Compares canGoBack with the value stored in the shared BooleanRef. The ref starts false,
         * so the first call sends an event only if history already allows going back. The new
         * value is stored before the context check, so with a non-React context the change is
         * recorded but never sent.
         */
        private fun dispatchCanGoBackChange(
            view: AblyWebView,
            last: Ref.BooleanRef,
            container: WebViewSwipeFrameLayout,
        ) {
            val current = view.canGoBack()
            if (current != last.element) {
                last.element = current
                (container.context as? ReactContext)?.let { ctx ->
                    val surfaceId = UIManagerHelper.getSurfaceId(ctx)
                    UIManagerHelper.getEventDispatcherForReactTag(ctx, container.id)?.dispatchEvent(
                        CanGoBackChangeEvent(surfaceId, container.id, current)
                    )
                }
            }
        }

        /**
         * Returns early when the container's context is not a ReactContext, the same guard the
         * other dispatch paths use.
         */
        private fun dispatchRenderProcessGone(view: WebViewSwipeFrameLayout) {
            view.context as? ReactContext ?: return
            (view.context as ReactContext).let { ctx ->
                val surfaceId = UIManagerHelper.getSurfaceId(ctx)
                UIManagerHelper.getEventDispatcherForReactTag(ctx, view.id)?.dispatchEvent(
                    RenderProcessGoneEvent(surfaceId, view.id)
                )
            }
        }
    }

    /**
     * On every attach it sets the same listener instance on the web view again, so the Ref state
     * shared with it carries over a detach and reattach. It also re-reports canGoBack, which may
     * have changed while the view was detached. Detach does nothing.
     */
    private class WebViewAttachListener(
        private val view: AblyWebView,
        private val listener: WebViewLoadListener,
        private val lastCanGoBack: Ref.BooleanRef,
        private val webViewContainer: WebViewSwipeFrameLayout,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            view.onWebViewLoadListener = listener
            dispatchCanGoBackChange(view, lastCanGoBack, webViewContainer)
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }

    /**
     * Only the URL, title and reload callbacks act. The other callbacks are empty overrides.
     */
    private class WebViewLoadListener(
        private val view: AblyWebView,
        private val lastCanGoBack: Ref.BooleanRef,
        private val webViewContainer: WebViewSwipeFrameLayout,
        private val lastUrl: Ref.ObjectRef<String?>,
    ) : OnWebViewLoadListener {
        override fun onLoadStarted() {}

        override fun onLoadResult(result: Boolean?) {}

        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onUrlChanged(url: String) {
            // canGoBack is checked before the URL dedup, so a change in history is still reported
            // when the URL is the same. lastUrl starts null, so the first URL is always sent.
            dispatchCanGoBackChange(view, lastCanGoBack, webViewContainer)
            if (url == null || url == lastUrl.element) return
            lastUrl.element = url
            webViewContainer.context as? ReactContext ?: return
            (webViewContainer.context as ReactContext).let { ctx ->
                val surfaceId = UIManagerHelper.getSurfaceId(ctx)
                UIManagerHelper.getEventDispatcherForReactTag(ctx, webViewContainer.id)?.dispatchEvent(
                    UrlChangeEvent(surfaceId, webViewContainer.id, url)
                )
            }
        }

        override fun onTitleChanged(title: String?) {
            if (title.isNullOrBlank() || title.startsWith("http://") || title.startsWith("https://")) return
            webViewContainer.context as? ReactContext ?: return
            (webViewContainer.context as ReactContext).let { ctx ->
                val surfaceId = UIManagerHelper.getSurfaceId(ctx)
                UIManagerHelper.getEventDispatcherForReactTag(ctx, webViewContainer.id)?.dispatchEvent(
                    TitleChangeEvent(surfaceId, webViewContainer.id, title)
                )
            }
        }

        override fun onReload() {
            // The script's __RN_HEIGHT_OBSERVER__ flag makes a second injection into the same
            // document a no-op, while a reloaded document gets a fresh observer.
            view.evaluateJavascript(HEIGHT_TRACKING_JS) { }
            dispatchCanGoBackChange(view, lastCanGoBack, webViewContainer)
        }

        override fun onError(error: OnWebViewLoadListener.Error) {}

        override fun onVitalsReceived(vitals: OnWebViewLoadListener.Vitals) {}
    }

    /**
     * Reads the AblyWebView stored in the tag by createViewInstance. For any other tag it yields
     * null, and each setter then returns without doing anything.
     */
    private val FrameLayout.webView: AblyWebView?
        get() = tag as? AblyWebView

    override fun getName() = "RNAblyWebView"

    /**
     * Each direct event is registered with registrationName equal to its own name, so the JS prop
     * is named exactly like the event, for example onHeightChange.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> = mapOf(
        EVENT_HEIGHT_CHANGE to mapOf(REGISTRATION_NAME to EVENT_HEIGHT_CHANGE),
        EVENT_URL_CHANGE to mapOf(REGISTRATION_NAME to EVENT_URL_CHANGE),
        EVENT_MESSAGE to mapOf(REGISTRATION_NAME to EVENT_MESSAGE),
        EVENT_TITLE_CHANGE to mapOf(REGISTRATION_NAME to EVENT_TITLE_CHANGE),
        EVENT_CAN_GO_BACK_CHANGE to mapOf(REGISTRATION_NAME to EVENT_CAN_GO_BACK_CHANGE),
        EVENT_RENDER_PROCESS_GONE to mapOf(REGISTRATION_NAME to EVENT_RENDER_PROCESS_GONE),
    )

    /**
     * Keyed weakly by container, so a dropped container can be collected along with its entry.
     * Each entry holds the last webEventRequest id seen for that container.
     */
    private val webEventRequestIds = WeakHashMap<FrameLayout, Int>()

    /**
     * Holds the last scrollToTopRequestId seen per container, with the same weak keying.
     */
    private val scrollToTopRequestIds = WeakHashMap<FrameLayout, Int>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        val webViewContainer = WebViewSwipeFrameLayout(reactContext)
        val view = AblyWebView(reactContext)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        // Registered before any page loads, so the first page already sees window.__RN.
        view.addJavascriptInterface(JsBridge(webViewContainer, view), INTERFACE_NAME)

        // A close relay always reaches JS as an onMessage envelope with type "closeWebview".
        view.setCloseRelay { rnMessageBody ->
            relayToRn(webViewContainer, view, "closeWebview", rnMessageBody)
        }

        view.setRnHostRelay { type, rnMessageBody ->
            relayToRn(webViewContainer, view, type, rnMessageBody)
        }

        view.setOnRenderProcessGoneRelay {
            dispatchRenderProcessGone(webViewContainer)
        }

        // One pair of holders per created view, shared by the load listener and the attach
        // listener so that both compare against the same last values.
        val lastUrl = Ref.ObjectRef<String?>()
        val lastCanGoBack = Ref.BooleanRef()
        val listener = WebViewLoadListener(view, lastCanGoBack, webViewContainer, lastUrl)
        view.onWebViewLoadListener = listener
        view.addOnAttachStateChangeListener(WebViewAttachListener(view, listener, lastCanGoBack, webViewContainer))
        webViewContainer.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Must be set before the container is returned, because React applies props afterwards and
        // every setter finds the web view through this tag.
        webViewContainer.tag = view
        return webViewContainer
    }

    override fun onDropViewInstance(container: FrameLayout) {
        // Removes the JS interface first, then detaches the web view from the container, then
        // destroys it, and only then lets the base class drop the container.
        val view = container.webView ?: return
        view.removeJavascriptInterface(INTERFACE_NAME)
        container.removeAllViews()
        view.destroyWebView()
        super.onDropViewInstance(container)
    }

    override fun receiveCommand(root: FrameLayout, commandId: String, args: ReadableArray?) {
        // goBack does nothing when there is no history. Any other command id is ignored.
        if (commandId == COMMAND_GO_BACK) {
            val view = root.webView ?: return
            if (view.canGoBack()) view.goBack()
        }
    }

    @ReactProp(defaultBoolean = true, name = "androidVisible")
    fun setAndroidVisible(container: FrameLayout, visible: Boolean) {
        val view = container.webView ?: return
        // When shown, the view becomes visible before onResume. When hidden, onPause runs before
        // it is made invisible. Visibility is written only when it differs from the target.
        if (visible) {
            if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
            view.onResume()
        } else {
            view.onPause()
            if (view.visibility != View.INVISIBLE) view.visibility = View.INVISIBLE
        }
    }

    @ReactProp(defaultBoolean = true, name = "scrollEnabled")
    @SuppressLint("ClickableViewAccessibility")
    fun setScrollEnabled(container: FrameLayout, enabled: Boolean) {
        val view = container.webView ?: return
        view.isVerticalScrollBarEnabled = enabled
        view.isHorizontalScrollBarEnabled = enabled
        view.isNestedScrollingEnabled = enabled
        // Passing null when scrolling is enabled removes the blocking listener, so normal touch
        // handling returns.
        view.setOnTouchListener(
            if (!enabled) View.OnTouchListener { v, event -> onScrollTouch(v, event) } else null
        )
    }

    @ReactProp(name = "source")
    fun setSource(container: FrameLayout, source: ReadableMap?) {
        val view = container.webView ?: return
        val uri = source?.toStringOrNull("uri")
        val html = source?.toStringOrNull("html")
        val baseUrl = source?.toStringOrNull("baseUrl")
        // uri takes precedence over html. If source is null or has neither key, nothing loads and
        // the current page stays. Only the html branch gets the height script from this setter.
        when {
            uri != null -> view.loadUrl(uri)
            html != null -> view.loadDataWithBaseURL(baseUrl, wrapWithHeightScript(html), "text/html", "UTF-8", null)
        }
    }

    private fun wrapWithHeightScript(html: String): String {
        // The script is appended after the markup, so "<p>Hi</p>" becomes
        // "<p>Hi</p><script>…</script>" and runs once document.body exists.
        return "$html<script>$HEIGHT_TRACKING_JS</script>"
    }

    @ReactProp(defaultInt = 0, name = "scrollToTopRequestId")
    fun setScrollToTopRequestId(container: FrameLayout, requestId: Int) {
        // put returns the previous id. The first value seen (lastId null), for example the initial
        // 0, is only recorded. A later change such as 0 to 1 triggers the action, and repeating 1
        // does nothing.
        val lastId = scrollToTopRequestIds.put(container, requestId)
        if (lastId == null || lastId == requestId) return
        val view = container.webView ?: return
        // 웹이 명시적으로 false 를 반환하지 않으면 직접 맨 위로 스크롤
        view.evaluateJavascript("window?.onTabReClick?.()") { response ->
            if (response.toBooleanStrictOrNull() == false) return@evaluateJavascript
            // evaluateJavascript returns the result as JSON text. Only "false" stops the native
            // scroll, while "null" (no handler) or "true" lets it run.
            view.scrollToTop()
        }
    }

    private fun relayToRn(
        webViewContainer: FrameLayout,
        view: AblyWebView,
        type: String,
        json: String?,
    ) {
        // Posted to the UI thread, and dropped if the context is not a ReactContext when it runs.
        view.post {
            webViewContainer.context as? ReactContext ?: return@post
            val ctx = webViewContainer.context as ReactContext
            val surfaceId = UIManagerHelper.getSurfaceId(ctx)
            // The body is quoted as a JSON string, not embedded as an object. Type "closeWebview"
            // with body {"a":1} becomes {"type":"closeWebview","body":"{\"a\":1}"}, and a null
            // body becomes "body":null.
            val bodyJson = if (json == null) "null" else JSONObject.quote(json)
            val payload =
                """{"type":${JSONObject.quote(type)},"body":$bodyJson}"""
            UIManagerHelper
                .getEventDispatcherForReactTag(
                    ctx,
                    webViewContainer.id
                )?.dispatchEvent(
                    MessageEvent(
                        surfaceId,
                        webViewContainer.id,
                        payload
                    )
                )
        }
    }

    // Host2Web 상호작용 이벤트
    private fun webEventScripts(name: String): List<String> =
        when (name) {
            "requestViewEvent" -> listOf("window?.requestViewEvent?.()", "window?.requestAdReload?.()")
            "viewDidAppear" -> listOf("window?.viewDidAppear?.()")
            "viewWillDisappear" -> listOf("window?.viewWillDisappear?.()")
            "willEnterForeground" -> listOf("window?.willEnterForeground?.()")
            else -> emptyList<String>()
        }

    @ReactProp(name = "webEventRequest")
    fun setWebEventRequest(container: FrameLayout, request: ReadableMap?) {
        // A request without an id is ignored. As with scroll-to-top, the first id per container is
        // only recorded, and scripts run only when the id changes.
        val id = request?.toIntOrNull("id") ?: return
        val previousId = webEventRequestIds.put(container, id)
        if (previousId == null || previousId == id) return
        // Non-string entries in names are dropped, and unknown names map to no script.
        // "requestViewEvent" expands to two calls, which run in list order.
        val view = container.webView ?: return
        request
            .getArray("names")
            ?.toArrayList()
            ?.filterIsInstance<String>()
            .orEmpty()
            .flatMap(::webEventScripts)
            .forEach { script -> view.evaluateJavascript(script) { } }
    }

    @ReactProp(name = "androidInHorizontalPager")
    fun setAndroidInHorizontalPager(container: FrameLayout, inHorizontalPager: Boolean) {
        (container as? WebViewSwipeFrameLayout)?.let { it.interceptEnabled = inHorizontalPager }
    }

    @ReactProp(name = "androidEnableHorizontalScroll")
    fun setAndroidEnableHorizontalScroll(container: FrameLayout, enable: Boolean) {
        val view = container.webView ?: return
        view.setEnableHorizontalScroll(enable)
    }

    @ReactProp(name = "androidIgnoredInsetEdges")
    fun setAndroidIgnoredInsetEdges(container: FrameLayout, edges: ReadableArray?) {
        val layout = container as? WebViewSwipeFrameLayout ?: return
        // Entries are compared as strings, and only exact "top" and "bottom" match. A null array
        // clears both flags, and requestApplyInsets makes the new flags take effect.
        val edgeList = edges?.toArrayList()?.map { it.toString() } ?: emptyList()
        layout.consumeTopInset = edgeList.contains("top")
        layout.consumeBottomInset = edgeList.contains("bottom")
        layout.requestApplyInsets()
    }

    @ReactProp(name = "androidLayerType")
    fun setAndroidLayerType(container: FrameLayout, layerType: String?) {
        val view = container.webView ?: return
        // null or any unrecognised string maps to LAYER_TYPE_NONE. setLayerType is called only
        // when the type actually changes.
        val target = when (layerType) {
            "hardware" -> View.LAYER_TYPE_HARDWARE
            "software" -> View.LAYER_TYPE_SOFTWARE
            else -> View.LAYER_TYPE_NONE
        }
        if (view.layerType != target) view.setLayerType(target, null)
    }
}
