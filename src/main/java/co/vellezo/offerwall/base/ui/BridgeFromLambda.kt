/*
 * Bridge handler that reads the "from" string out of the JSON params and passes it to the owner's
 * requestImpression function.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class BridgeFromLambda(private val owner: AppBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject) {
        val from = params.aoToValueString("from")
        owner.requestImpression.invoke(from)
    }
}
