/*
 * Implements the LazyListScope function type, so an instance can be passed wherever list content
 * is expected. Invoking it adds one CouponListItem per coupon, and every row gets the same state,
 * header and footer.
 */
package app.live.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.livebroadcast.CalvaNoCouponState
import coupon.CouponDisplayUiModel

class PagingColumnContent(
    private val items: List<CouponDisplayUiModel>,
    private val state: CalvaNoCouponState,
    private val headerContent: @Composable () -> Unit,
    private val footerContent: @Composable () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by coupon id so they keep their identity when the list changes. Ids must
        // be unique, because duplicate keys make the lazy list throw.
        scope.items(items, key = { it.id }) { item ->
            CouponListItem(
                item = item,
                state = state,
                headerContent = headerContent,
                footerContent = footerContent,
            )
        }
    }
}
