/*
 * Watches whether the list sits at its very top and passes each value to the callback, collecting
 * within the given scope.
 */
package app.cart.upsell

import coroutines.Scope
import extensions.collectInScope
import flow.EachFlow
import runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState

class StateFlowCollector(
    private val listState: LazyListState,
    private val onChanged: (Boolean) -> Unit
) : suspend (Scope) -> Unit {

    override suspend fun invoke(scope: Scope) {

        // Kind 0 yields true only when the first visible index and its scroll offset are both 0,
        // so index 0 with offset 12 gives false.
        val flow = snapshotFlow(ProviderLambda(listState, 0))
        EachFlow(BooleanFlowCollector(onChanged), flow).collectInScope(scope)
    }

    class BooleanFlowCollector(private val onChanged: (Boolean) -> Unit) :
        suspend (Boolean) -> Unit {
        override suspend fun invoke(canStickyHeaderPinTop: Boolean) {
            onChanged(canStickyHeaderPinTop)
        }
    }
}
