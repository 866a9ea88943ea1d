/*
 * Bridge action that ignores the request, calls the group's isMarketEnabled lambda and wraps the
 * value as a single result keyed "isMarketEnabled".
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class IsMarketEnabledAction(private val groupClickHandler: AppBridgeGroup) : suspend (AOBridgeRequest) -> Any? {
    override suspend fun invoke(request: AOBridgeRequest) =
        groupClickHandler.isMarketEnabled.invoke().aoToSingleBridgeResult("isMarketEnabled")
}
