/*
 * Adapts a no-result handler that needs params. Null params throw IllegalArgumentException;
 * otherwise the handler runs and null is returned.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlinx.serialization.json.JsonObject

internal class RequiredParamsInvoker(
    private val handler: suspend (AOBridgeRequest, JsonObject) -> Unit,
) : suspend (AOBridgeRequest, JsonObject?) -> JsonObject? {
    override suspend fun invoke(
        request: AOBridgeRequest,
        params: JsonObject?,
    ): JsonObject? {
        // Unlike RequiredParamsHandler, this message names no method, only "params is required".
        val payload = params ?: throw IllegalArgumentException("params is required")
        handler(request, payload)
        return null
    }
}
