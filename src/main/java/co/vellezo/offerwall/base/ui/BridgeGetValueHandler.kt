/*
 * Answers a bridge request by reading the "key" string from the data and looking it up in
 * AppBridgeGroup. It wraps the value as a single "value" result. A missing value throws
 * IllegalArgumentException naming the key.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class BridgeGetValueHandler(private val bridge: AppBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Any {
    override suspend fun invoke(request: AOBridgeRequest, data: JsonObject): Any {
        val key = data.aoToValueString("key")
        val value = bridge.getValue(key)
            ?: throw IllegalArgumentException("no value found for key: $key")
        return value.aoToSingleBridgeResult("value")
    }
}
