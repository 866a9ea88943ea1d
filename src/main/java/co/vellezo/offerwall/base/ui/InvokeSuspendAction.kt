package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class InvokeSuspendAction(val host: UiBridgeGroup) {
    /**
     * Suspend operator, called as action(request); shows the host's network error view.
     */
    suspend operator fun invoke(params: AOBridgeRequest) {
        host.showNetworkErrorViewAction()
    }
}
