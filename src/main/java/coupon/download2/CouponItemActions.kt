/*
 * UI-facing contract for downloadable coupons: an observable item list, a title, and download,
 * display-logging and more-click callbacks.
 */
package coupon.download2

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem
import kotlinx.coroutines.flow.StateFlow

interface CouponItemActions {
    val state: StateFlow<List<DownloadableCouponsItem>>
    val title: String

    fun download(sno: Long)
    fun logDisplay(sno: Long)
    fun onMoreClick(position: String)
}
