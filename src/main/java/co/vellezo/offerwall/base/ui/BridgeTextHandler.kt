/*
 * Copies the "text" string from a bridge request's parameters to the clipboard through
 * AppBridgeGroup, returning nothing to the caller.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class BridgeTextHandler(bridge: AppBridgeGroup) {
    private val bridge: AppBridgeGroup

    init {
        this.bridge = bridge
    }

    suspend fun invoke(request: AOBridgeRequest, params: JsonObject) {
        val text = params.aoToValueString("text")
        bridge.copyToClipboard(text)
    }
}
