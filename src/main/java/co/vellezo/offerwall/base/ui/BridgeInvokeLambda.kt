/*
 * Bridge handler that reads nothing from the request and just invokes the owner's sessionClear
 * function.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest

internal class BridgeInvokeLambda(private val owner: AppBridgeGroup) : suspend (AOBridgeRequest) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest) {
        owner.sessionClear.invoke()
    }
}
