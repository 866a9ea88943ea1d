package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class NetworkStateRequest(private val viewModel: BridgeHandler) {

    /**
     * The request is unused, and the state is returned under the key networkState.
     */
    suspend operator fun invoke(request: AOBridgeRequest) =
        viewModel.networkState().aoToSingleBridgeResult("networkState")
}
