/*
 * Wraps a group, action and optional data in an AOWebRequest, encodes it as JSON, and has the web
 * view run a call to window.handleNativeMessage with it.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOWebRequest
import co.vellezo.offerwall.web.view.AOWebView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Dispatches native-to-web JS events through window.handleNativeMessage.
 */
internal class AOWebEvent(private val webView: AOWebView) {
    private val json = Json(builderAction = JsonDefaultConfig)

    fun send(group: String, action: String, data: JsonElement? = null) {
        val request = AOWebRequest(group = group, action = action, data = data)
        // Because of JsonDefaultConfig, null data is still written out as "data": null rather than
        // left out.
        val encoded = json.encodeToString(AOWebRequest.serializer(), request)
        // The JSON is inserted unquoted, so the page gets an object literal, not a string.
        val script = "window.handleNativeMessage($encoded);"
        webView.sendJavascript(script)
    }
}
