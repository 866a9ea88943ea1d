/*
 * Holds two unrelated functions in one class, and kind picks between them. Kind 0 checks whether a
 * multi-checkbox item is selected. Any other kind fills a LazyListScope with one CouponItemContent
 * entry per element of the list in first.
 */
package app.ui.filter

import androidx.compose.foundation.lazy.LazyListScope
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem
import ably.coupon.ui.CouponListBottomSheet
import ably.coupon.ui.CouponItemContent
import ably.coupon.ui.ListItemMapper
import ably.coupon.ui.NullTransform
import app.filter.state2.MultiCheckboxRowsState

internal class MultiCheckboxRowLambda(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (this.kind == 0) {
            val state = this.first as MultiCheckboxRowsState
            val row = this.second as MultiCheckboxFilterRow
            val item = p1 as MultiCheckboxItem
            val target = row
            // The item's queryName wins over the row's. If both are null, the let yields null and
            // the check is false. Otherwise the item counts as checked when its queryValue is
            // among the values parsed for that name.
            val effectiveQueryName = item.queryName ?: target.queryName
            return effectiveQueryName?.let { name ->
                val values =
                    state.parseAppliedValues(
                        name,
                    )
                item.queryValue in values
            } == true
        }
        val list = this.first as List<*>
        val lazyScope = p1 as LazyListScope
        lazyScope.items(
            count = list.size,
            key = null,
            contentType = ListItemMapper(list, NullTransform),
            itemContent =
                CouponItemContent(
                    list,
                    this.second as CouponListBottomSheet,
                ),
        )
        return Unit
    }
}
