/*
 * Adds one lazy-list entry per ListItem to a LazyListScope, and all the entries are drawn through
 * one shared ItemRenderer.
 */
package coupon2

import androidx.compose.foundation.lazy.LazyListScope
import app.main.DownloadCouponViewModel.ListItem

class CouponListContent(
    private val items: List<ListItem>,
    private val onClickDescription: (String) -> Unit,
    private val onDownloadCoupon: (ListItem.DownloadableItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val renderer = ItemRenderer(items, onClickDescription, onDownloadCoupon)
        // Entries get no keys, and every content type is null because NullLambda maps every item
        // to null.
        scope.items(
            items.size,
            key = null,
            contentType = ItemLookupLambda(items, NullLambda),
            itemContent = { index -> renderer.Content(index) },
        )
    }
}
