/*
 * Reads the "clickKey" value from a bridge call's JSON parameters and hands it to the owning API
 * bridge group's postback.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class BridgeClickLambda(private val owner: ApiBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject) {
        val clickKey = params.aoToValueString("clickKey")
        owner.postback(clickKey)
    }
}
