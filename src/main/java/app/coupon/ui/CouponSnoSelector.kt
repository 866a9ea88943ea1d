/*
 * Returns a coupon's sno, which is used as that coupon's lazy list key.
 */
package app.coupon.ui

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem

class CouponSnoSelector : (DownloadableCouponsItem) -> Long {
    override fun invoke(item: DownloadableCouponsItem): Long = item.sno
}
