/*
 * Exposes native functions to a WebView page and sends results back by running JavaScript on the
 * main thread. Each call arrives as a raw string that the bridge parses as JSON, compares to
 * "true", or ignores. Most replies go through evaluateScript, which calls
 * window.addedBridgeCallback.<name> in the page. Ad calls register a requestId and hand it to
 * load, show and cleanup handlers. The handlers get this bridge so they can report back through
 * notifyAdFailed or callBridgeWithParams.
 */
package com.garlatec.android.ui.widget.webView

import android.os.Build
import android.webkit.JavascriptInterface
import ads.AdUtils
import ads.NoOpResultCallback
import app.webview.bridge.AdCleanupHandler
import app.webview.bridge.AdShowHandler
import app.webview.bridge.InterstitialLoadCallback
import app.webview.bridge.RewardedLoadCallback
import app.coroutine.webIntent
import app.navigation.NavigationRequest
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import app.config2.DeviceIdentity
import app.effect3.EffectChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.navigation.ResultEvent
import app.media.NetworkTypeProvider
import org.json.JSONObject
import user.UserSession
import app.webview.viewmodel.WebViewBridge

/**
 * WebView JS Bridge
 *
 * JavaScript 브릿지 인터페이스입니다.
 */
class WebViewJsBridge(
    val webViewBridgeContext: WebViewBridge,
    private val effectProducer: EffectChannel,
    private val userRepository: UserSession,
    private val deviceInfoProvider: DeviceIdentity
) : EffectChannel by effectProducer {

    /**
     * create takes only the WebView context and effect channel, so the user session and device
     * identity must come from the implementation.
     */
    interface WebViewJsBridgeFactory {
        fun create(
            webViewBridgeContext: WebViewBridge,
            effectProducer: EffectChannel,
        ): WebViewJsBridge
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so this flag is written
     * there and read on other threads.
     */
    @Volatile
    var backKeyEnabled = false

    @Volatile
    var backButtonEnabled = false

    val pendingCallbacks = mutableMapOf<String, Any>()

    // 현재 광고가 로딩 중인 requestId들을 추적
    val loadingAdUnitIds = mutableSetOf<String>()

    @JavascriptInterface
    fun finish(rawJson: String) {
        // The payload is ignored; the delegated EffectChannel emits a result event with no data.
        emit(ResultEvent(null))
    }

    @JavascriptInterface
    fun openInternalBrowser(rawJson: String) = emit(NavigationRequest.webIntent(rawJson))

    @JavascriptInterface
    fun getADID(rawJson: String) {
        // The ID is fetched on the IO dispatcher, and a failure sends an empty string. An ID of
        // abc produces window.addedBridgeCallback?.getADID?.('abc').
        MainScope().launch {
            val adid = try {
                withContext(Dispatchers.IO) { deviceInfoProvider.fetchAdvertisingId() }
            } catch (e: Exception) {
                ErrorLogger.logger.error(e, "Failed to get ADID")
                ""
            }
            evaluateScript("getADID", "'${adid ?: ""}'")
        }
    }

    @JavascriptInterface
    fun getIsAgeUnder14(rawJson: String) {
        val age = userRepository.getCurrentUser()?.age
        // A missing user or age gives 'false'. Age 13 gives 'true' and 14 gives 'false'. The page
        // receives a string, not a boolean.
        evaluateScript("getIsAgeUnder14", "'${age != null && age < 14}'")
    }

    @JavascriptInterface
    fun registerBackKey(rawJson: String) {
        // Only the exact text true enables it. Values such as True or a JSON object disable it.
        backKeyEnabled = rawJson == "true"
    }

    @JavascriptInterface
    fun registerBackButton(rawJson: String) {
        backButtonEnabled = rawJson == "true"
    }

    @JavascriptInterface
    fun getDeviceInfo(rawJson: String) {
        // The view is held weakly. If it is gone, network is sent as an empty string.
        val context = webViewBridgeContext.viewRef.get()?.context
        val deviceInfo = JSONObject().apply {
            put("network", context?.let { NetworkTypeProvider.networkType(it) } ?: "")
            put("model", Build.MODEL)
            put("manufacturer", Build.MANUFACTURER)
            put("osVersion", Build.VERSION.RELEASE)
        }
        // Single quotes are escaped so the JSON fits inside a single-quoted JavaScript string. The
        // page must parse it itself.
        val escapedJson = deviceInfo.toString().replace("'", "\\'")
        evaluateScript("getDeviceInfo", "'$escapedJson'")
    }

    @JavascriptInterface
    fun getAppVersion(rawJson: String) {
        evaluateScript("getAppVersion", "'2.418.0'")
    }

    @JavascriptInterface
    fun adInit(rawJson: String) {
        // no-op
    }

    @JavascriptInterface
    fun adLoad(rawJson: String) {
        // requestId and ids.adUnitId are required, and a missing one throws, which is caught and
        // logged. A missing format becomes an empty string and ends in an UNSUPPORTED_FORMAT
        // failure. If the view is gone, the method returns with no reply to the page.
        try {
            val json = JSONObject(rawJson)
            val requestId = json.getString("requestId")
            val format = json.optString("format")
            val ids = json.getJSONObject("ids")
            val adUnitId = ids.getString("adUnitId")

            // 광고 컨텍스트를 WebView 컨텍스트의 applicationContext로 설정
            val context = webViewBridgeContext.viewRef.get()?.context?.applicationContext ?: return

            // 광고 요청을 메인 스코프에서 실행
            MainScope().launch {
                // Initialization runs before every load, not once per bridge.
                AdUtils.initialize(context)

                when (format) {
                    "rewarded" -> {
                        // 로딩 중인 requestId 추가
                        loadingAdUnitIds.add(requestId)
                        // The requestId is recorded before the load starts, and the callback
                        // receives this bridge and the same requestId.
                        RewardedAd.load(
                            context, adUnitId, AdRequest.Builder().build(),
                            RewardedLoadCallback(this@WebViewJsBridge, requestId)
                        )
                    }

                    "interstitial" -> {
                        // 로딩 중인 requestId 추가
                        loadingAdUnitIds.add(requestId)
                        InterstitialAd.load(
                            context, adUnitId, AdRequest.Builder().build(),
                            InterstitialLoadCallback(this@WebViewJsBridge, requestId)
                        )
                    }

                    else -> notifyAdFailed(requestId, "load", "UNSUPPORTED_FORMAT")
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logger.error(e, "Failed to adLoad: $rawJson")
        }
    }

    /**
     * 광고 실패 알림
     */
    fun notifyAdFailed(requestId: String, stage: String, code: String) {
        // The parameters become an object literal such as
        // {"requestId":"r1","stage":"load","code":"UNSUPPORTED_FORMAT"}, passed unquoted.
        callBridgeWithParams("onAdFailed", requestId, "stage" to stage, "code" to code)
    }

    /**
     * Parsing happens on the calling thread, and the handler then runs in a main-thread coroutine.
     */
    @JavascriptInterface
    fun adShow(rawJson: String) = invokeWithRequestId(rawJson, AdShowHandler(this))

    /**
     * Rewarded ads use the same show path as other formats.
     */
    @JavascriptInterface
    fun adShowRewarded(rawJson: String) = adShow(rawJson)

    @JavascriptInterface
    fun adDestroy(rawJson: String) = invokeWithRequestId(rawJson, AdCleanupHandler(this))

    @JavascriptInterface
    fun setTitle(rawJson: String) {
        // The raw string becomes the title without JSON parsing. Nothing happens if no receiver is
        // set.
        webViewBridgeContext.titleReceiver?.invoke(rawJson)
    }

    @JavascriptInterface
    fun pushUrl(rawJson: String) {
        try {
            val json = JSONObject(rawJson)
            val url = json.getString("url")
            // With no replace field, the URL is loaded normally and a history entry is added.
            val replace = json.optBoolean("replace", false)
            val webView = webViewBridgeContext.viewRef.get() ?: return

            MainScope().launch {
                if (replace) {
                    // Backslashes are doubled before quotes are escaped, so the added backslashes
                    // are not doubled again. For example, a'b becomes a\'b.
                    val escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
                    webView.evaluateJavascript("window.location.replace('$escapedUrl')", NoOpResultCallback())
                } else {
                    webView.loadUrl(url)
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logger.error(e, "Failed to push url: $rawJson")
        }
    }

    /**
     * 콜백 호출
     * ex. window.addedBridgeCallback?.getADID?.('adid')
     */
    fun evaluateScript(functionName: String, parameter: String?) {
        // If the view has been released, the callback is dropped.
        val webView = webViewBridgeContext.viewRef.get() ?: return
        MainScope().launch {
            // The parameter is inserted as raw JavaScript, so string values must arrive already
            // quoted. A null parameter gives a call with no arguments.
            val script = (parameter?.let { "window.addedBridgeCallback?.$functionName?.($it)" }
                ?: "window.addedBridgeCallback?.$functionName?.()")
            webView.evaluateJavascript(script, NoOpResultCallback())
        }
    }

    fun callBridgeWithParams(
        functionName: String,
        requestId: String,
        vararg params: Pair<String, Any>
    ) {
        val json = JSONObject().apply {
            put("requestId", requestId)
            // JSONObject.put replaces keys, so a param named requestId would overwrite the one set
            // above.
            params.forEach { (key, value) -> put(key, value) }
        }
        evaluateScript(functionName, json.toString())
    }

    /**
     * JSON에서 requestId를 파싱하고 메인 스코프에서 handler(requestId)를 실행합니다.
     */
    private fun invokeWithRequestId(rawJson: String, handler: (String) -> Unit) {
        try {
            val json = JSONObject(rawJson)
            // If requestId is missing, the error is logged and the handler never runs.
            val requestId = json.getString("requestId")
            MainScope().launch {
                handler(requestId)
            }
        } catch (e: Exception) {
            ErrorLogger.logger.error(e, "Failed to parse requestId: $rawJson")
        }
    }
}
