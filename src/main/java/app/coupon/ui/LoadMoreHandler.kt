package app.coupon.ui

import coupons.DownloadableCouponsActions

/**
 * Reports a more-click with a label different from ShowAllHandler's.
 */
class LoadMoreHandler(
    val actions: DownloadableCouponsActions,
) : suspend () -> Unit {
    override suspend fun invoke() {
        actions.onClickMore("\ub354\ubcf4\uae30")
    }
}
