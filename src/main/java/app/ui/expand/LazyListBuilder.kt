/*
 * Adds one lazy-list item per element of a list that is fetched each time the builder runs. Items
 * get no keys. PageListGetter and PageListItem are both built over the same list.
 */
package app.ui.expand

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyListBuilder(
    private val itemsProvider : () -> List<*>,
    private val keyProvider : () -> Any?,
    private val itemContent : (Any?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope : LazyListScope) {
        // The list is fetched once so the count and both helpers share one snapshot. An empty list
        // adds no items.
        val list = itemsProvider()
        val listSize = list.size
        return lazyListScope.items(
            count = listSize,
            key = null,
            contentType = PageListGetter(list),
            itemContent = PageListItem(list, keyProvider, itemContent)
        )
    }
}
