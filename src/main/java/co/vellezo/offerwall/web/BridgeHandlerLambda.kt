/*
 * Runs one bridge handler for a request and turns its outcome into an AOBridgeResult through the
 * group. A normal return goes to success with the handler's JSON, and any thrown Exception goes to
 * error.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeError
import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.data.AOBridgeResult
import kotlinx.serialization.json.JsonObject

internal class BridgeHandlerLambda(
    private val handler: suspend (AOBridgeRequest, JsonObject?) -> JsonObject?,
    private val group: AOBridgeGroup,
    private val method: String,
    private val errorMapper: ((Exception) -> AOBridgeError?)?,
) : suspend (AOBridgeRequest) -> AOBridgeResult? {
    override suspend fun invoke(request: AOBridgeRequest): AOBridgeResult? {
        return try {
            // The handler gets the request's data field as its params argument, which may be null.
            val result = handler(request, request.data)
            group.success(request.requestId, method, result)
        } catch (error: Exception) {
            // A given errorMapper takes priority. If it is absent or returns null, the group's
            // default payload for that exception is used.
            val mapped = errorMapper?.invoke(error) ?: group.defaultBridgeErrorPayload(error)
            group.error(
                requestId = request.requestId,
                method = method,
                error = mapped.message,
                code = mapped.code
            )
        }
    }
}
