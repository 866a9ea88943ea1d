package co.vellezo.offerwall.web

import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.data.AOBridgeResult
import co.vellezo.offerwall.web.view.AOWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Carries calls from the page to the registered groups and their results back. The page posts a
 * request ({"requestId", "group", "action", "data"}) to Android.receiveMessage; the result goes
 * back through window.handleNativeMessage with the same requestId, group and action.
 */
class AOBridge(
    private val webView: AOWebView,
    private val scope: CoroutineScope,
) {
    private val json = Json(builderAction = JsonDefaultConfig)
    private val groups = HashMap<String, AOBridgeGroup>()

    fun registerGroups(list: List<AOBridgeGroup>) {
        list.forEach { groups[it.name] = it }
    }

    /** Handles one message from the page; a message that is not a request, or names no known group, is logged and dropped. */
    fun processMessage(response: String) {
        val request = runCatching { json.decodeFromString(AOBridgeRequest.serializer(), response) }
            .getOrElse {
                AOLogger.e("Bridge message is not a request: ${it.message}")
                return
            }
        val group = groups[request.group]
        if (group == null) {
            AOLogger.w("Bridge group is not registered: ${request.group}")
            sendResult(
                AOBridgeResult.error(request.requestId, request.group, request.action, "Unsupported group: ${request.group}"),
            )
            return
        }
        scope.launch(block = BridgeResultSender(group, request, this))
    }

    /** Sends a result to the page; null sends nothing. */
    fun sendResult(result: AOBridgeResult?) {
        result ?: return
        val encoded = json.encodeToString(AOBridgeResult.serializer(), result)
        webView.post { webView.sendJavascript("window.handleNativeMessage($encoded);") }
    }
}
