/*
 * Click callback that opens the privacy agreement web path through the company info item.
 */
package app.ui.actions2

import app.coupon.state2.CompanyInfoItem

class OpenPrivacyPolicy(val target: CompanyInfoItem) : () -> Unit {

    override fun invoke() {
        target.openWebUrl("agreement/privacy")
    }
}
