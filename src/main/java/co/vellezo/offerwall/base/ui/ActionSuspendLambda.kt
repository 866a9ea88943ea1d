/*
 * Suspend bridge handler that ignores the incoming request and simply runs the owner's fallback
 * action.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class ActionSuspendLambda(private val owner: NavigationBridgeGroup) : suspend (AOBridgeRequest) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest) {
        owner.fallbackAction()
    }
}
