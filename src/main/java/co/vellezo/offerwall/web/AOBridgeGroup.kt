package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeError
import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.data.AOBridgeResult
import co.vellezo.offerwall.web.ext.aoToJsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

/**
 * A named group of actions a web page can call through the bridge. Each action is registered
 * under its method name; a handler's exception becomes an error result.
 */
abstract class AOBridgeGroup {
    /** The group name pages use to address these actions. */
    abstract val name: String

    private val handlers = HashMap<String, suspend (AOBridgeRequest) -> AOBridgeResult?>()

    /** An action that answers with a value (a JSON object, or any value wrapped as {"result": value}). */
    fun registerAction(
        method: String,
        errorMapper: ((Exception) -> AOBridgeError?)? = null,
        action: suspend (AOBridgeRequest) -> Any?,
    ) = register(method, BridgeRequestInvoker { request -> action(request).toPayload() }, errorMapper)

    /** An action that answers with an empty success. */
    fun registerUnitAction(
        method: String,
        errorMapper: ((Exception) -> AOBridgeError?)? = null,
        action: suspend (AOBridgeRequest) -> Unit,
    ) = register(method, RequestOnlyHandler(action), errorMapper)

    /** An action that needs the request's params and answers with a value. */
    fun registerActionRequireParams(
        method: String,
        errorMapper: ((Exception) -> AOBridgeError?)? = null,
        action: suspend (AOBridgeRequest, JsonObject) -> Any?,
    ) = register(method, RequiredParamsHandler(method) { request, params -> action(request, params).toPayload() }, errorMapper)

    /** An action that needs the request's params and answers with an empty success. */
    fun registerUnitActionRequireParams(
        method: String,
        errorMapper: ((Exception) -> AOBridgeError?)? = null,
        action: suspend (AOBridgeRequest, JsonObject) -> Unit,
    ) = register(method, RequiredParamsInvoker(action), errorMapper)

    private fun register(
        method: String,
        handler: suspend (AOBridgeRequest, JsonObject?) -> JsonObject?,
        errorMapper: ((Exception) -> AOBridgeError?)?,
    ) {
        handlers[method] = BridgeHandlerLambda(handler, this, method, errorMapper)
    }

    fun success(requestId: String, method: String, data: JsonObject?): AOBridgeResult =
        AOBridgeResult.success(requestId = requestId, group = name, action = method, data = data)

    fun error(requestId: String, method: String, error: String, code: Int? = null): AOBridgeResult =
        AOBridgeResult.error(requestId = requestId, group = name, action = method, message = error, code = code)

    /** The error sent when a handler throws and no mapper gives one. */
    open fun defaultBridgeErrorPayload(error: Exception): AOBridgeError =
        AOBridgeError(error.message ?: "일시적인 오류가 발생했습니다.\n잠시 후 다시 시도해주세요.")

    /** Runs the action the request names; an unknown action gets an error result. */
    suspend fun handle(request: AOBridgeRequest): AOBridgeResult? {
        val handler = handlers[request.action]
            ?: return error(request.requestId, request.action, "Unsupported action: ${request.group}.${request.action}")
        return handler(request)
    }

    private fun Any?.toPayload(): JsonObject? = when (this) {
        null, Unit -> null
        is JsonObject -> this
        else -> buildJsonObject { put("result", this@toPayload.aoToJsonElement()) }
    }
}
