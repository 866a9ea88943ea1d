/*
 * Registers two bridge actions under the group name "Api". Each action is routed to a handler
 * built from this group, and only requestParticipate supplies an error mapper.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.AOBridgeGroup

internal class ApiBridgeGroup(val postback: SendPostbackSuspendLambda, val requestParticipate: ParticipateLambda) : AOBridgeGroup() {
    override val name = "Api"
    init {
        registerUnitActionRequireParams("sendPostback", null, BridgeClickLambda(this))
        registerActionRequireParams("requestParticipate", ThrowableToBridgeError, BridgeRequestHandler(this))
    }
}
