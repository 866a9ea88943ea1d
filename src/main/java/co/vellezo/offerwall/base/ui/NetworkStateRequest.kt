/*
 * Bridge handler that asks DeviceBridgeGroup for the network state and returns it wrapped as JSON
 * under the key "networkState".
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.json.JsonObject

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class NetworkStateRequest(private val viewModel: DeviceBridgeGroup) : suspend (AOBridgeRequest) -> JsonObject {

    override suspend fun invoke(request: AOBridgeRequest): JsonObject =
        viewModel.getNetworkState().aoToSingleBridgeResult("networkState")
}
