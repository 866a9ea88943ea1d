/*
 * Reads adId and from out of the request's JSON parameters and asks ApiBridgeGroup to request
 * participation. It then encodes the RequestParticipateResult back into a JSON object for the
 * caller.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoJson
import co.vellezo.offerwall.web.ext.aoToValueInt
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class BridgeRequestHandler(private val bridge: ApiBridgeGroup) :
    suspend (AOBridgeRequest, JsonObject) -> JsonObject {
    override suspend fun invoke(request: AOBridgeRequest, requestParams: JsonObject): JsonObject {
        val adId: Int = requestParams.aoToValueInt("adId")
        val from: String = requestParams.aoToValueString("from")
        val result = bridge.requestParticipate(adId, from)
        // The encoded result must be a JSON object, because jsonObject throws for any other kind
        // of element.
        return aoJson
            .encodeToJsonElement(RequestParticipateResult.serializer(), result)
            .jsonObject
    }
}
