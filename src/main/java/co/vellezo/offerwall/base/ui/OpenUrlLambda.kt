/*
 * Bridge handler that reads "url" and "title" from the JSON parameters and opens them in the
 * owner's in-app browser. The request object itself is not used.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class OpenUrlLambda(private val owner: NavigationBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject) {
        val url = params.aoToValueString("url")
        val title = params.aoToValueString("title")
        owner.openInAppBrowserAction(url, title)
    }
}
