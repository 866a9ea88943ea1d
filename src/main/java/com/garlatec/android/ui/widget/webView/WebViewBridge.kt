/*
 * Exposes native actions and device or user data to JavaScript running in a web view. Navigation
 * and finish requests go out as effects through the delegated EffectChannel. Query methods send
 * their answers back through sendResult, which evaluates a callback script on the main thread only
 * while the web view in activityRef is still reachable. The back key and button flags are set by
 * the page's register calls and cleared whenever pushUrl navigates. Most methods catch and log
 * exceptions, so the page is not told when a call fails.
 */
package com.garlatec.android.ui.widget.webView

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import app.webview.bridge.NativeCallbackEvaluator
import ads.NoOpResultCallback
import app.config2.DeviceIdentity
import app.effect3.EffectChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.media.NetworkTypeProvider
import org.json.JSONObject
import user.UserSession
import app.coroutine.webIntent
import app.webview.viewmodel.WebViewBridge as WebViewBridgeContext

/**
 * Because of delegation by effectProducer, each emit call in this class goes straight to the
 * supplied channel.
 */
class WebViewBridge(
    val bridgeContext: WebViewBridgeContext,
    val effectProducer: EffectChannel,
    val userRepository: UserSession,
    val deviceInfoProvider: DeviceIdentity,
) : EffectChannel by effectProducer {
    // --- State ---
    val activityRef = bridgeContext.viewRef
    /**
     * Both flags stay false until the page calls the matching register method, and pushUrl resets
     * them.
     */
    var backKeyEnabled = false
    var backButtonEnabled = false

    // --- Native Click Actions (Navigation) ---

    @JavascriptInterface
    fun openInternalBrowser(url: String) {
        // Any exception from building or emitting the request is logged and swallowed, so the page
        // receives no error.
        try {
            emit(NavigationRequest.webIntent(url))
        } catch (e: Exception) {
            ErrorLogger.log(e, "Failed to open internal browser: $url")
        }
    }

    @JavascriptInterface
    fun openExternalBrowser(url: String) {
        try {
            emit(NavigationRequest.DeeplinkFactory.create(url))
        } catch (e: Exception) {
            ErrorLogger.log(e, "Failed to open external browser: $url")
        }
    }

    // --- UI / Activity Control ---

    @JavascriptInterface
    fun finish() {
        try {
            // Emits a result event with no payload.
            emit(ResultEvent(null))
        } catch (e: Exception) {
            ErrorLogger.log(e, "Failed to finish activity")
        }
    }

    // --- System Info / Callback ---

    @JavascriptInterface
    fun getADID() {
        // Launches on the main scope and moves only the advertising id fetch onto the IO
        // dispatcher.
        MainScope().launch {
            try {
                val adid = withContext(Dispatchers.IO) {
                    deviceInfoProvider.fetchAdvertisingId()
                }
                // A usable id is wrapped in single quotes so the callback gets a JS string, for
                // example abc becomes 'abc'. A null or blank id sends the literal null.
                if (!adid.isNullOrBlank()) {
                    sendResult("getADID", "'$adid'")
                } else {
                    sendResult("getADID", "null")
                }
            } catch (e: Exception) {
                ErrorLogger.log(e, "Failed to get ADID")
                sendResult("getADID", "null")
            }
        }
    }

    @JavascriptInterface
    fun getAppVersion() {
        // Sends a fixed version literal in quotes and does not read it from package info.
        sendResult("getAppVersion", "'2.418.0'")
    }

    @JavascriptInterface
    fun getDeviceInfo() {
        try {
            val deviceInfoJson = JSONObject().apply {
                // The network key is added only when an activity exists and the provider returns
                // non-null.
                bridgeContext.activity?.let {
                    NetworkTypeProvider.networkType(it)?.let { net -> put("network", net) }
                }

                // This lookup has its own try, so a failure drops only the carrier key and the
                // rest of the reply still goes out. A blank name counts as missing.
                val carrier =
                    try { (bridgeContext.activity?.getSystemService(Context.TELEPHONY_SERVICE) as? android.telephony.TelephonyManager)?.networkOperatorName?.takeIf { it.isNotBlank() } } catch (e: Exception) { ErrorLogger.log(e, "Failed to get carrier name"); null }
                carrier?.let { c -> put("carrier", c) }

                put("model", android.os.Build.MODEL)
                put("manufacturer", android.os.Build.MANUFACTURER)
                put("osVersion", android.os.Build.VERSION.RELEASE)
            }

            // The JSON text is quoted, so the callback receives it as a string, for example
            // '{"model":"X"}'.
            sendResult("getDeviceInfo", "'${deviceInfoJson}'")
        } catch (e: Exception) {
            ErrorLogger.log(e, "Failed to get device info")
            sendResult("getDeviceInfo", "'{}'")
        }
    }

    @JavascriptInterface
    fun getIsAgeUnder14() {
        var isAgeUnder14 = false
        try {
            val currentUser = userRepository.getCurrentUser()
            // A null user or null age gives false. Age 13 gives true and 14 gives false. The value
            // is sent as the quoted string 'true' or 'false'.
            isAgeUnder14 = currentUser?.age?.let { it < 14 } == true
        } catch (e: Exception) {
            ErrorLogger.log(e, "Failed to get user age")
        }

        sendResult("getIsAgeUnder14", "'$isAgeUnder14'")
    }

    @JavascriptInterface
    fun registerBackButtonListener() {
        backButtonEnabled = true
        sendResult("registerBackButtonListener", "'1'")
    }

    @JavascriptInterface
    fun registerBackKeyListener() {
        backKeyEnabled = true
        sendResult("registerBackKeyListener", "'1'")
    }

    /** Loads the given URL in the web view, or replaces the current location when "replace" is set. */
    @JavascriptInterface
    fun pushUrl(paramsJson: String) {
        try {
            val json = JSONObject(paramsJson)
            val url = json.getString("url")
            val replace = json.optBoolean("replace", false)
            // Without replace, only network URLs are accepted. A failed check throws and is logged
            // below, and nothing is loaded.
            require(replace || URLUtil.isNetworkUrl(url)) { "Unsupported url scheme: $url" }

            // Clearing the flags before navigating means the next page must register its listeners
            // again.
            backKeyEnabled = false
            backButtonEnabled = false

            activityRef.get()?.let {
                MainScope().launch {
                    if (replace) {
                        // Backslashes are escaped before quotes so the quote escapes are not
                        // doubled. For example, it's becomes it\'s.
                        it.evaluateJavascript(
                            "window.location.replace('" + url.replace(
                                "\\",
                                "\\\\"
                            ).replace("'", "\\'") + "')",
                            NoOpResultCallback()
                        )
                    } else {
                        it.loadUrl(url)
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e, "Failed to push url: $paramsJson")
        }
    }

    /** 웹에서 Activity 타이틀 설정 */
    @JavascriptInterface
    fun setTitle(title: String) {
        try {
            // When no titleReceiver is set, this does nothing.
            bridgeContext.titleReceiver?.invoke(title)
        } catch (e: Exception) {
            ErrorLogger.log(e, "Failed to set title: $title")
        }
    }

    // ----------------------
    // Helpers
    // ----------------------
    fun sendResult(name: String, result: String?) {
        // When the web view reference has been cleared, the result is silently dropped.
        activityRef.get()?.let {
            MainScope().launch { NativeCallbackEvaluator(result, name, it).evaluate() }
        }
    }

    // ----------------------
    // Factory
    // ----------------------
    interface Factory {
        /**
         * Takes only the context and the effect channel. The other constructor arguments are not
         * parameters here.
         */
        fun create2(bridgeContext: WebViewBridgeContext, effectProducer: EffectChannel): WebViewBridge
    }
}
