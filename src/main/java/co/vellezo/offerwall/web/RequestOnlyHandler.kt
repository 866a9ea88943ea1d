/*
 * Adapts a side-effect handler that takes only the request to the two-argument handler shape.
 * Params are ignored and the result is always null.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlinx.serialization.json.JsonObject

internal class RequestOnlyHandler(
    private val handler: suspend (AOBridgeRequest) -> Unit,
) : suspend (AOBridgeRequest, JsonObject?) -> JsonObject? {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject?): JsonObject? {
        handler(request)
        return null
    }
}
