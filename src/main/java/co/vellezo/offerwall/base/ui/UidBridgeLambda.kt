/*
 * Answers a bridge request with the handler's uid, wrapped as a single result under the key uid;
 * the request data is ignored.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class UidBridgeLambda(private val handler: UserBridge) : suspend (AOBridgeRequest) -> Any {
    override suspend fun invoke(requestData: AOBridgeRequest): Any {
        return handler.getUid().aoToSingleBridgeResult("uid")
    }
}
