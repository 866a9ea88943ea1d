/*
 * Suspend callback bound to one coupon item; each invocation passes that item's sno to
 * actions.logDisplay.
 */
package app.coupon.ui

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem

import coupon.download2.CouponItemActions as DownloadableCouponsActions

class CouponActionHandler(
    val actions: DownloadableCouponsActions,
    val item: DownloadableCouponsItem,
) : suspend () -> Unit {
    override suspend fun invoke() {
        actions.logDisplay(item.sno)
    }
}
