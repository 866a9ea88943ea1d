/*
 * Suspend click callback that passes one fixed label string to actions.onMoreClick.
 */
package app.coupon.ui

import coupon.download2.CouponItemActions as DownloadableCouponsActions

class LoadMoreHandler(
    val actions: DownloadableCouponsActions,
) : suspend () -> Unit {
    override suspend fun invoke() {
        actions.onMoreClick("\ub354\ubcf4\uae30")
    }
}
