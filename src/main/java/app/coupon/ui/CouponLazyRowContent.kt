/*
 * Feeds a lazy list builder: the coupon list is read from state, each index becomes an sno key
 * through IndexedDispatchLambda and CouponSnoSelector, and drawing is left to CouponItemContent
 * and MoreItemContent.
 */
package app.coupon.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem

import coupon.download2.CouponItemActions as DownloadableCouponsActions

// Row content: one entry per coupon keyed by its sno, followed by a trailing "more" entry.
class CouponLazyRowContent(
    itemsState: MutableState<List<DownloadableCouponsItem>>,
    val actions: DownloadableCouponsActions,
) : (LazyListScope) -> Unit {
    val itemsState: State<List<DownloadableCouponsItem>> = itemsState

    override fun invoke(k0: LazyListScope) {
        // Read once so the count, keys, content types and item content all use the same list; for
        // example, three coupons give indices 0 to 2 plus the trailing entry, four entries in all.
        val items = itemsState.value
        val snoSelector = CouponSnoSelector()
        val couponItemContent = CouponItemContent(items, actions)
        // Lazy list keys must be unique, so two coupons with the same sno would clash; EmptyLambda
        // gives every coupon a null content type.
        k0.items(
            count = items.size,
            key = IndexedDispatchLambda(0, snoSelector, items),
            contentType = IndexedListLambda(items, EmptyLambda),
            itemContent = { index -> couponItemContent(this, index) },
        )
        val moreItemContent = MoreItemContent(actions)
        // Added after the coupons and without a key, so it is always the last entry.
        k0.item(content = { moreItemContent(this) })
    }
}
