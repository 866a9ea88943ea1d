/*
 * Adapts a handler that needs params. Null params fail before the handler runs; otherwise the
 * handler's result is passed through unchanged.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlinx.serialization.json.JsonObject

internal class RequiredParamsHandler(
    private val method: String,
    private val handler: suspend (AOBridgeRequest, JsonObject) -> JsonObject?,
) : suspend (AOBridgeRequest, JsonObject?) -> JsonObject? {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject?): JsonObject? {
        // For method "open", null params throw "open params is required", which
        // BridgeHandlerLambda, if wrapping this, reports as an error.
        val payload = params ?: throw IllegalArgumentException("$method params is required")
        return handler(request, payload)
    }
}
