/*
 * Bridge group named "User". It registers four value actions that read uid, gender, birth year and
 * tester status from the constructor providers, plus requestLogin as a unit action.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.AOBridgeGroup

internal class UserBridge(
    val getUid: UidProvider,
    val getGender: GenderProvider,
    val getBirthYear: BirthYearLambda,
    val isTester: IsTesterLambda,
    val requestLogin: RequireWebLoginLambda
) : AOBridgeGroup() {

    override val name: String = "User"

    init {
        registerAction("getUid", action = UidBridgeLambda(this))
        registerAction("getGender", action = GenderBridgeLambda(this))
        registerAction("getBirthYear", action = BirthYearBridgeLambda(this))
        registerAction("isTester", action = IsTesterAction(this))
        registerUnitAction("requestLogin", action = RequestLoginAction(this))
    }
}
