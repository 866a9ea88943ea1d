/*
 * Fills a lazy list with one item for each element, and uses kind to decide both what source and
 * callback must be and which composable draws each element.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import banner.MarketBadgeItemContent
import app.compose.state.DisplayTracker
import app.counter.MarketItemList

class LazyRowContentDispatcher(
    private val kind: Int,
    private val source: Any,
    private val callback: Any
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Kind 0 needs a list provider and an item callback and draws RecommendedKeywordItem,
        // while any other kind needs a MarketItemList and a DisplayTracker.
        when (kind) {
            0 -> {
                val provider = source as () -> List<Any>
                val onItemClick = callback as (Any) -> Unit
                val list = provider()
                with(scope) {
                    items(list) { item -> RecommendedKeywordItem(item, onItemClick) }
                }
            }

            else -> {
                val list = source as MarketItemList
                val tracker = callback as DisplayTracker
                val marketItems = list.items
                with(scope) {
                    items(marketItems) { item -> MarketBadgeItemContent(item, tracker) }
                }
            }
        }
    }
}
