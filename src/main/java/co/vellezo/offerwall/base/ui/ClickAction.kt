package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class ClickAction(private val outer: UiBridgeGroup) {

    /**
     * The request is ignored, and each call only runs dismissProgressAction.
     */
    suspend operator fun invoke(request: AOBridgeRequest) {
        outer.dismissProgressAction()
    }

}
