/*
 * Reports to the screen model, while the lifecycle is resumed, whether the list has scrolled away
 * from its top, by turning snapshot reads of a list item into a stream of booleans.
 */
package app.cart.upsell

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.screen.ScreenModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * While [lifecycleOwner] is resumed, tells [source] whether the observed list item
 * is past index 0 or offset by less than -200.
 */
internal suspend fun LifecycleScrollEffect(
    lifecycleOwner: LifecycleOwner,
    listState: LazyListState,
    source: ScreenModel,
) {
    @Suppress("UNCHECKED_CAST")
    val data = snapshotFlow(FirstGoodsGetter(listState) as () -> LazyListItemInfo?)
    // Null reads are dropped, so nothing is sent until an item is available.
    val data1 = data.filterNotNull()
    // For example, index 0 at offset -250 gives true, but index 0 at offset -100 gives false.
    val flow = data1
        .map { scrollState ->
            scrollState.index != 0 || scrollState.offset < -200
        }
        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)

    // Repeated booleans are not filtered out.
    flow.collectLatest {
        source.emitVisibility(it)
    }
}
