/*
 * Answers a bridge request with the handler's birth year, wrapped as a single result under the key
 * birthYear; the request data is ignored.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class BirthYearBridgeLambda(private val handler: UserBridge) : suspend (AOBridgeRequest) -> Any {
    override suspend fun invoke(requestData: AOBridgeRequest): Any {
        return handler.getBirthYear().aoToSingleBridgeResult("birthYear")
    }
}
