/*
 * Renders the carousel at a given position in items as a lazy list entry: a padded, full-width
 * title above the goods carousel, with impression tracking on the surrounding column.
 */
package app.cart.upsell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.renderGoodsCarousel
import app.goods.carousel.GoodsCarousel
import app.impression.onImpression
import app.impression.rememberImpressionState
import app.ui.components.Titles.HeaderTitle

internal class RankingItemContent(
    val items: List<GoodsCarousel>,
    val onItemClick: (GoodsCarousel) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must lie within items, or the list lookup throws.
        val item = items[index]
        val impressionState = rememberImpressionState()
        // Reports the item through onItemClick once the impression state fires for it.
        Column(
            modifier = Modifier.onImpression(item, impressionState) { onItemClick(item) }
        ) {
            HeaderTitle(
                title = item.title,
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
            // The carousel receives the item through a lambda rather than as a plain value.
            renderGoodsCarousel({ item }, 1, Modifier)
        }
    }
}
