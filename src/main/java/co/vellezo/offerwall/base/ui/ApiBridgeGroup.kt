package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.AOBridgeGroup

internal class ApiBridgeGroup(val postback: SendPostback, val requestParticipate: RequestParticipate) : AOBridgeGroup() {
    override val name = "Api"
    init {
        // sendPostback passes null where requestParticipate below passes SortMenuList.
        registerUnitActionRequireParams("sendPostback", null, BridgeClickLambda(this))
        registerActionRequireParams("requestParticipate", SortMenuList, BridgeRequestHandler(this))
    }
}
