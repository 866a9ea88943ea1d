package app.cart.upsell

import androidx.compose.runtime.Composable
import app.cardlist.renderCardList

class GroupedListRenderer(private val renderableItems: List<List<Any?>>) {
    @Composable
    public operator fun invoke(provider: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // index picks one inner list, which must exist, and renders it as a card list.
        val items = renderableItems[index]
        
        renderCardList(items)
    }
}
