/*
 * Renders one group of goods in a lazy list slot by looking up the group at the given index.
 */
package app.cart.upsell

import androidx.compose.runtime.Composable
import app.flipcard.ui.FlipCardListContent.renderCardList
import commerce.goods.GoodsItemPresenter

class GroupedListRenderer(private val renderableItems: List<List<GoodsItemPresenter>>) {
    @Composable
    public operator fun invoke(provider: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // index must fall within renderableItems, or the lookup throws.
        val items = renderableItems[index]
        
        renderCardList(items)
    }
}
