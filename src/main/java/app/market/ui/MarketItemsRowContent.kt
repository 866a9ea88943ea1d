/*
 * Adds one lazy item per element of items to the given scope, with a content type that is always
 * null. Each index is rendered through OfficialMarketRow with the same list, spacing and content.
 */
package app.market.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class MarketItemsRowContent(private val items: List<Any?>, private val spacing: Float, private val itemContent:Function1<Any?, Any?>) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(items.size, contentType = {NoKeyProvider.NO_KEY_PROVIDER(items[it])}){
            OfficialMarketRow(items = items, spacing = spacing, itemContent = itemContent).invoke(this, it, currentComposer, 0)
        }
    }
}
