/*
 * Emits downloaded-coupon rows into a lazy list. There is one item per coupon, drawn by
 * DownloadedCouponItemContent, then a trailing more item while the actions object reports
 * isDownloadable.
 */
package app.coupon.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem
import coupon.download2.CouponListActions

class CouponRowContent(
    private val items: List<DownloadedCouponsItem>,
    private val pagingState: CouponListActions
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The count and the item content come from the same items list, so every index handed out
        // is in range.
        scope.items(
            count = items.size,
            contentType = indexedContentType(
                items = items,
                contentType = { null }
            ),
            itemContent = DownloadedCouponItemContent(
                items = items,
                viewModel = pagingState
            )
        )

        // Read each time invoke runs, so the more item follows the flag's value at that moment.
        if (pagingState.isDownloadable) {
            scope.item(
                content = DownloadedCouponMoreItem(
                    viewModel = pagingState
                )
            )
        }
    }
}
