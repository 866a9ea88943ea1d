/*
 * Answers a bridge request with the advertising id from DeviceBridgeGroup, wrapped as a single
 * result under the key "advertisingId". The request's contents are never read.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class AdvertisingIdBridgeLambda(private val handler: DeviceBridgeGroup) : suspend (AOBridgeRequest) -> Any {
    override suspend fun invoke(bridge: AOBridgeRequest): Any {
        val advertisingId = handler.getAdvertisingId()
        return advertisingId.aoToSingleBridgeResult("advertisingId")
    }
}
