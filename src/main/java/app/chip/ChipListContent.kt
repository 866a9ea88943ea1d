/*
 * Supplies the LazyRow body, with one item per chip drawn by ChipItemContent.
 */
package app.chip

import androidx.compose.foundation.lazy.LazyListScope
import app.coupon.state2.ChipItem

class ChipListContent(
    private val chips: List<ChipItem>
):  Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        // With key null, items are identified by position. The contentType is null for every index
        // because ItemAtIndex uses NullLambda.
        p1.items(
            count = chips.size,
            key = null,
            contentType = ItemAtIndex(
                items = chips,
                selector = NullLambda
            ),
            itemContent = { index -> ChipItemContent(chips, index) }
        )
    }
}
