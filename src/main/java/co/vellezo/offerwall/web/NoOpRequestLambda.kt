/*
 * Request-only handler that does nothing and returns null for any request.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlinx.serialization.json.JsonObject

internal class NoOpRequestLambda : suspend (AOBridgeRequest) -> JsonObject? {
    override suspend fun invoke(request: AOBridgeRequest): JsonObject? = null
}
