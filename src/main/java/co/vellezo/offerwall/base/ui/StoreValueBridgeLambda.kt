/*
 * Handles a bridge request by reading the key and value strings from its JSON parameters and
 * passing them to the app bridge group's putValue; the request object itself is not read.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class StoreValueBridgeLambda(private val owner: AppBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Unit {

    override suspend fun invoke(aoBridgeRequest: AOBridgeRequest, aoJsonParams: JsonObject) {
        val key = aoJsonParams.aoToValueString("key")
        val value = aoJsonParams.aoToValueString("value")
        owner.putValue(key, value)
    }
}
