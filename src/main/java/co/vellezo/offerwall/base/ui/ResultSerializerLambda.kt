/*
 * Answers a bridge request with the app configuration. The request itself is ignored, and the
 * owner's current config is encoded with the shared aoJson settings into a JSON object.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class ResultSerializerLambda(
    private val owner: AppBridgeGroup,
) : suspend (AOBridgeRequest) -> JsonObject? {

    override suspend fun invoke(req: AOBridgeRequest): JsonObject? {
        return aoJson.encodeToJsonElement(GetConfigResult.serializer(), owner.getConfig()).jsonObject
    }
}
