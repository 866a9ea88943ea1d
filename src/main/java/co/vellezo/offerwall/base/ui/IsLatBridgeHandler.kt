/*
 * Answers a bridge request with the owner's limit-ad-tracking flag, sent as "1" or "0" under the
 * key "isLat".
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class IsLatBridgeHandler(private val owner: DeviceBridgeGroup) : suspend (AOBridgeRequest) -> Any {
    override suspend fun invoke(request: AOBridgeRequest): Any =
        (if (owner.isLimitAdTrackingEnabled()) "1" else "0").aoToSingleBridgeResult("isLat")
}
