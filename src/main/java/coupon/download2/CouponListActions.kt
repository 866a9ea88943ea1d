package coupon.download2

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem
import kotlinx.coroutines.flow.StateFlow

/**
 * Same as CouponItemActions, plus an isDownloadable flag for the list.
 */
interface CouponListActions {
    val state: StateFlow<List<DownloadableCouponsItem>>
    val title: String
    val isDownloadable: Boolean

    fun download(sno: Long)
    fun logDisplay(sno: Long)
    fun onMoreClick(position: String)
}
