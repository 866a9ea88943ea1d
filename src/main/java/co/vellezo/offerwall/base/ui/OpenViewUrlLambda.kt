/*
 * Bridge handler that reads "viewUrl" and "from" from the JSON parameters and passes both to the
 * owner's view-URL action. The request object is not used.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class OpenViewUrlLambda(private val owner: NavigationBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject) {
        val viewUrl = params.aoToValueString("viewUrl")
        val from = params.aoToValueString("from")
        owner.openViewUrlAction(viewUrl, from)
    }
}
