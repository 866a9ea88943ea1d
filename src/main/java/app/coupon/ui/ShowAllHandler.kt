/*
 * Suspend callback that passes a fixed label, different from LoadMoreHandler's, to
 * actions.onMoreClick.
 */
package app.coupon.ui

import coupon.download2.CouponItemActions as DownloadableCouponsActions

class ShowAllHandler(
    val actions: DownloadableCouponsActions,
) : suspend () -> Unit {
    override suspend fun invoke() {
        actions.onMoreClick("\uc804\uccb4\ubcf4\uae30")
    }
}
