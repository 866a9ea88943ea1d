package app.delivery.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.outfit.OutfitStates

class LazyRowItemsBuilder(@JvmField val itemsHolder: OutfitStates) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val items = itemsHolder.states
        val itemCount = items.size
        // A null key means Compose identifies items by index, so reordering the states does not
        // carry per-item state along.
        @Suppress("UNCHECKED_CAST")
        scope.items(itemCount, null, IndexedItemMapper(NullFunction.NULL_FUNCTION, items), composableLambdaInstance(-632812321, true, OutfitItemContent(items)) as @Composable LazyItemScope.(Int) -> Unit)
    }
}
