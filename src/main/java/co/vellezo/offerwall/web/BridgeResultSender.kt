package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import app.coroutines.context.m0_2

internal class BridgeResultSender(
    private val group: AOBridgeGroup,
    private val request: AOBridgeRequest,
    private val bridge: AOBridge,
) : suspend m0_2.() -> Unit {
    /**
     * Whatever handle returns goes to sendResult; if handle throws, nothing is sent.
     */
    override suspend fun invoke(scope: m0_2) {
        val result = group.handle(request)
        bridge.sendResult(result)
    }
}
