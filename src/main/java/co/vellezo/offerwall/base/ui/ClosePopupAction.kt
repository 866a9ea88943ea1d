package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class ClosePopupAction(private val outer: UiBridgeGroup) {

    /**
     * The request payload is never read; every call just closes the popup.
     */
    suspend operator fun invoke(request: AOBridgeRequest) {
        outer.closePopup()
    }

}
