/*
 * Adds one lazy-list entry per element, with no keys and a null content type for every entry;
 * RankingItemContent, built on the same items and callback, draws each entry.
 */
package app.cart.upsell

import androidx.compose.foundation.lazy.LazyListScope

class LazyListItems<T>(
    private val items: List<T>,
    private val content: (T) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            items(
                items.size,
                key = null,
                contentType = ListItemTransform(items, NullValueLambda),
                itemContent = RankingItemContent(items, content)
            )
        }
    }
}
