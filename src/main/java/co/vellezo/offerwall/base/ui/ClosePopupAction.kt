/*
 * Bridge handler that ignores the request's contents and shows the progress indicator through
 * UiBridgeGroup.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class ClosePopupAction(private val outer: UiBridgeGroup) : suspend (AOBridgeRequest) -> Unit {

    override suspend fun invoke(request: AOBridgeRequest) {
        outer.showProgress()
    }

}
