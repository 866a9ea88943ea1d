/*
 * Draws one ranking row of the product list by taking the item at the given index and placing a
 * divider beneath it.
 */
package app.ranking.filter2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.counter.MarketStandardItem
import app.market.MarketRankingItem
import app.ui.divider.PreviewSingleDivider

class ItemContentRenderer(
    private val items: List<MarketStandardItem>,
    private val selectable: Boolean
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index comes from a lazy items call whose count is this same list's size, so it stays
        // in range.
        val it = items[index]
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isNew (the rank-change row) follows the isEditable flag.
            MarketRankingItem(marketState = it, isNew = selectable)
            // The divider is drawn under every row, including the last one.
            PreviewSingleDivider()
        }
    }
}
