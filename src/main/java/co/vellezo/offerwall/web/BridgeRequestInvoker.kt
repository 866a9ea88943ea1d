package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlinx.serialization.json.JsonObject

/**
 * Adapts a request-only handler to the (request, params) handler shape; params are ignored.
 */
internal class BridgeRequestInvoker(
    private val handler: suspend (AOBridgeRequest) -> JsonObject?,
) : suspend (AOBridgeRequest, JsonObject?) -> JsonObject? {
    /**
     * Dropping params loses nothing when called from BridgeHandlerLambda, which passes
     * request.data as params.
     */
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject?): JsonObject? = handler(request)
}
