/*
 * Bridge action that sets the navigation title and whether the support control shows.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueBoolean
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class SetTitleBridgeAction(private val bridge: UiBridgeGroup):suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend operator fun invoke(request: AOBridgeRequest, params: JsonObject) {
        // Title is read as a string and supportVisible as a boolean; the request object is unused.
        val title = params.aoToValueString("title")
        val supportVisible = params.aoToValueBoolean("supportVisible")
        bridge.setNavigation(title, supportVisible)
    }
}
