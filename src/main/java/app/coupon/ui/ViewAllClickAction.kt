/*
 * A suspending action that reports a view-all click to the list actions object, passing a fixed
 * private key as the position argument.
 */
package app.coupon.ui

import coupon.download2.CouponListActions

class ViewAllClickAction(
    private val viewModel: CouponListActions
): suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.onMoreClick(
            keyMoreTocheckAll
        )
    }

    companion object {
        /**
         * Written as Unicode escapes; this is the only value this action ever sends to
         * onMoreClick.
         */
        private const val keyMoreTocheckAll =
            "\uC804\uCCB4\uBCF4\uAE30"
    }
}
