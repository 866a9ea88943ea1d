/*
 * Click callback that opens the youth-policy web path through the company info item.
 */
package app.ui.actions2

import app.coupon.state2.CompanyInfoItem

class OpenYouthPolicy(val target: CompanyInfoItem) : () -> Unit {

    override fun invoke() {
        target.openWebUrl("youth-policy")
    }
}
