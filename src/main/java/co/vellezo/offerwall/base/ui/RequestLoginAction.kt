/*
 * Bridge action that ignores the request and calls the bridge's requestLogin provider.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class RequestLoginAction(private val bridge: UserBridge) : suspend (AOBridgeRequest) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest) = bridge.requestLogin()
}
