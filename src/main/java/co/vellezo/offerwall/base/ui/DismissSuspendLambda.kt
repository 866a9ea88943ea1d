/*
 * Bridge handler that ignores the request and runs the navigation bridge group's close action.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class DismissSuspendLambda(private val bridgeGroup: NavigationBridgeGroup) : suspend (AOBridgeRequest) -> Unit {

  override suspend operator fun invoke(request: AOBridgeRequest) {
    bridgeGroup.closeAction()
  }
}
