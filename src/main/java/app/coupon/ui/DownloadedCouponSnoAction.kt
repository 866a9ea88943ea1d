/*
 * When invoked, it reads the item's sno and suspends while passing it to actions.logDisplay.
 */
package app.coupon.ui

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem
import coupon.download2.CouponListActions

class DownloadedCouponSnoAction(
    private val actions: CouponListActions,
    private val item: DownloadedCouponsItem,
) {
    suspend operator fun invoke() {
        val sno = item.sno
        actions.logDisplay(sno)
    }
}
