package app.cart.upsell

import app.constants3.ListScope

class LazyListItems<T>(
    private val items: List<T>,
    private val content: (T) -> Unit
) : (ListScope) -> Unit {

    override fun invoke(scope: ListScope) {
        with(scope) {
            // No key is given, and NullValueLambda makes every item's content type null.
            items(
                items.size,
                key = null,
                contentType = ListItemTransform(items, NullValueLambda),
                itemContent = RankingItemContent(items, content)
            )
        }
    }
}
