/*
 * Watches the string list and a nullable index taken from the LazyListState as snapshot flows, and
 * passes the item at that index to onResult whenever either one changes.
 */
package app.ralnenia.controls

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class ItemLoader(
    val itemsProvider: () -> List<String>,
    val state: LazyListState,
    val onResult: (item: String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = snapshotFlow { itemsProvider() }
        val index = snapshotFlow(NullableStateValueProvider(state))

        // A null index is filtered out before combining, so nothing is emitted until an index
        // exists. getOrNull turns an out-of-range index into null, which the next filter drops.
        // collectLatest cancels an unfinished onResult when a newer item arrives.
        combine(items, index.filterNotNull()) { items, index ->
            items.getOrNull(index)
        }.filterNotNull().collectLatest { item ->
            onResult(item)
        }
    }
}
