/*
 * Click callback that opens the terms-of-use web path through the company info item.
 */
package app.ui.actions2

import app.coupon.state2.CompanyInfoItem

class OpenTermsOfUse(val target: CompanyInfoItem) : () -> Unit {

    override fun invoke() {
        target.openWebUrl("agreement/terms-of-use")
    }
}
