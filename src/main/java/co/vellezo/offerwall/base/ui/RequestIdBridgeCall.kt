/*
 * A bridge call that ignores its request and wraps the host's request id as a single result under
 * the key requestId.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class RequestIdBridgeCall(private val host: AppBridgeGroup) {
    suspend operator fun invoke(params: AOBridgeRequest) =
        host.getRequestId().aoToSingleBridgeResult("requestId")
}
