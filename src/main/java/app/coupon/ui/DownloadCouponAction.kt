/*
 * A suspending action that asks the list actions object to download the single coupon it was built
 * with, by its sno.
 */
package app.coupon.ui

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem
import coupon.download2.CouponListActions

class DownloadCouponAction(
    private val viewModel: CouponListActions,
    private val item: DownloadedCouponsItem
): suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.download(
            sno = item.sno
        )
    }
}
