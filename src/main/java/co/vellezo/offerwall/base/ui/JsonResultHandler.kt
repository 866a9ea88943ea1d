/*
 * Answers a bridge request by serializing owner.getDeviceInfo() with aoJson. jsonObject throws if
 * the encoded element is not a JSON object.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class JsonResultHandler(private val owner: DeviceBridgeGroup) : suspend (AOBridgeRequest) -> JsonObject {
    override suspend fun invoke(request: AOBridgeRequest): JsonObject = aoJson.encodeToJsonElement(owner.getDeviceInfo()).jsonObject
}
