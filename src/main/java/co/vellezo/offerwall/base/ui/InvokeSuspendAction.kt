/*
 * A suspend bridge handler that ignores its request and shows the host's network error view.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class InvokeSuspendAction(val host: UiBridgeGroup) : suspend (AOBridgeRequest) -> Unit {
    override suspend fun invoke(params: AOBridgeRequest) {
        host.showNetworkErrorView()
    }
}
