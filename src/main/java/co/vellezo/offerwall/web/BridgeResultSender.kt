/*
 * Has the group handle one request, then passes whatever it returns to the bridge's sendResult.
 * The scope argument is not used.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlinx.coroutines.CoroutineScope

internal class BridgeResultSender(
    private val group: AOBridgeGroup,
    private val request: AOBridgeRequest,
    private val bridge: AOBridge,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = group.handle(request)
        bridge.sendResult(result)
    }
}
