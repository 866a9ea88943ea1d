package app.coupon.ui

import coupons.DownloadableCouponsActions

/**
 * Reports a more-click with a fixed label string.
 */
class ShowAllHandler(
    val actions: DownloadableCouponsActions,
) : suspend () -> Unit {
    override suspend fun invoke() {
        actions.onClickMore("\uc804\uccb4\ubcf4\uae30")
    }
}
