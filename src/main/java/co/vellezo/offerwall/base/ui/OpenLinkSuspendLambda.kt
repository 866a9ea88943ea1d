/*
 * Bridge handler that ignores the request itself and asks the navigation bridge group to open an
 * external link. It uses the url parameter and an optional packageName that may be null.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueString
import co.vellezo.offerwall.web.ext.aoToValueStringOrNull

import kotlinx.serialization.json.JsonObject

internal class OpenLinkSuspendLambda(private val bridgeGroup: NavigationBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Unit {

  override suspend operator fun invoke(request: AOBridgeRequest, params: JsonObject) {
    bridgeGroup.openExternalAction(params.aoToValueString("url"), params.aoToValueStringOrNull("packageName"))
  }
}
