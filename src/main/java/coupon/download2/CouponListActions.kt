/*
 * Getter-style contract for downloaded coupons: observable items, a title, a downloadable flag,
 * and download, display-logging and more-click callbacks.
 */
package coupon.download2

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem
import kotlinx.coroutines.flow.StateFlow

interface CouponListActions {
    fun getState(): StateFlow<List<DownloadedCouponsItem>>
    fun getTitle(): String
    fun isDownloadable(): Boolean

    fun download(sno: Long)
    fun logDisplay(sno: Long)
    fun onMoreClick(position: String)
}
