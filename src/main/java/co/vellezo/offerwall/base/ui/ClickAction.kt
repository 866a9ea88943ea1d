/*
 * Bridge handler that ignores the request and hides the progress indicator through UiBridgeGroup.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class ClickAction(private val outer: UiBridgeGroup) : suspend (AOBridgeRequest) -> Unit {

    override suspend fun invoke(request: AOBridgeRequest) {
        outer.dismissProgress()
    }

}
