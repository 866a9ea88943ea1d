/*
 * Bridge handler that reads the integer totalRewards parameter and passes it to the owner's
 * showPrepareView; the request argument is not read.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueInt
import kotlinx.serialization.json.JsonObject

internal class TotalRewardsLambda(
    private val owner: UiBridgeGroup,
) : suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject) {
        val totalRewards = params.aoToValueInt("totalRewards")
        owner.showPrepareView.invoke(totalRewards)
    }
}
