/*
 * Suspend callback for an already downloaded coupon; it passes the item's sno to the download of
 * CouponListActions, not CouponItemActions.
 */
package app.coupon.ui

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem

import coupon.download2.CouponListActions as DownloadedCouponsActions

class DownloadedCouponClickHandler(
    val actions: DownloadedCouponsActions,
    val item: DownloadedCouponsItem,
) : suspend () -> Unit {
    override suspend fun invoke() {
        actions.download(item.sno)
    }
}
