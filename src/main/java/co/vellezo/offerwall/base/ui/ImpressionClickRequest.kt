/*
 * Bridge handler that reads adId, packageName and clickKey from the request parameters and passes
 * them to AppBridgeGroup.insertCpiAd. Nothing is returned to the caller.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueInt
import co.vellezo.offerwall.web.ext.aoToValueString

import kotlinx.serialization.json.JsonObject

internal class ImpressionClickRequest(private val viewModel: AppBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Unit {

    override suspend fun invoke(request: AOBridgeRequest, requestParams: JsonObject) {
        // The arguments are passed by position, so their order must match insertCpiAd's
        // parameters.
        viewModel.insertCpiAd(
            requestParams.aoToValueInt("adId"),
            requestParams.aoToValueString("packageName"),
            requestParams.aoToValueString("clickKey"),
        )
    }
}
