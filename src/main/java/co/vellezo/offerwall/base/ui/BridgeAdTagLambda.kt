/*
 * Handles an ad-tag bridge request by reading adId, tabSlug and tagSlug from the JSON params. It
 * passes them to the owner's addImpression and wraps the outcome under the "result" key.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueInt
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class BridgeAdTagLambda(private val owner: AppBridgeGroup) {
    suspend operator fun invoke(request: AOBridgeRequest, params: JsonObject) = owner.addImpression(
        params.aoToValueInt("adId"),
        params.aoToValueString("tabSlug"),
        params.aoToValueString("tagSlug")
    ).aoToSingleBridgeResult("result")
}
