/*
 * Bridge action that opens a request screen in the web view model for a tab and tag slug.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueStringOrNull
import kotlinx.serialization.json.JsonObject

internal class OpenRequestAction(private val bridge: AppBridgeGroup):suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend operator fun invoke(request: AOBridgeRequest, params: JsonObject) {
        // Both slugs are optional and pass through as null when absent.
        val tabSlug = params.aoToValueStringOrNull("tabSlug")
        val tagSlug = params.aoToValueStringOrNull("tagSlug")
        // Reaches the view model through the host held by the group's openRequest lambda.
        bridge.openRequest.host.webViewModel.openRequest(tabSlug, tagSlug)
    }
}
