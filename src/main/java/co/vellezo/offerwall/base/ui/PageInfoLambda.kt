/*
 * Bridge handler that reads page, value and an optional info map from the parameters and passes
 * them to the owner's track; the request argument is not read.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueMapOrNull
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

internal class PageInfoLambda(
    private val owner: AppBridgeGroup,
) : suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject) {
        val page = params.aoToValueString("page")
        val value = params.aoToValueString("value")
        val info = params.aoToValueMapOrNull("info")
        // orEmpty turns a null info into an empty map, so track never receives null.
        owner.track(page, value, info.orEmpty())
    }
}
