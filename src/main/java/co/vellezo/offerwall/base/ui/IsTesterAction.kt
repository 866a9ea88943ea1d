/*
 * Bridge action that ignores the request, calls the bridge's isTester provider and wraps the value
 * as a single result under "isTester".
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class IsTesterAction(private val bridge: UserBridge) : suspend (AOBridgeRequest) -> Any? {
    override suspend fun invoke(request: AOBridgeRequest): Any? =
        bridge.isTester().aoToSingleBridgeResult("isTester")
}
