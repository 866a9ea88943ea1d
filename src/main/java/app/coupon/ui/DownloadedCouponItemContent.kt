/*
 * Draws the downloaded coupon at a given index and connects two actions to it: a throttled click
 * passes the sno to download, and impression tracking passes the sno to logDisplay.
 */
package app.coupon.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem

import coupon.download2.CouponListActions as DownloadedCouponsActions

import impression.rememberImpressionState
import impression.trackImpression

import modifier.throttledClickable

class DownloadedCouponItemContent(
    val coupons: List<DownloadedCouponsItem>,
    val actions: DownloadedCouponsActions,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be a valid position in coupons, or the list access throws.
        val item = coupons[index]
        DownloadedCouponItem(
            data = item,
            modifier =
            Modifier.throttledClickable(false) {
                actions.download(item.sno)
            }.trackImpression("downloaded-coupons-${item.sno}", rememberImpressionState()) {
                // The impression key contains the sno, so sno 42 gives "downloaded-coupons-42" and
                // each coupon is tracked on its own.
                actions.logDisplay(item.sno)
            },
        )
    }
}
