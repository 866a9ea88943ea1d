/*
 * Builds a flow from the list state, gates it by the owner's lifecycle, and launches its
 * collection in the given scope, where ToggleCollector handles each value.
 */
package app.cart.upsell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import coroutines.Scope
import app.ui2.EventHub
import flow.EachFlow
import flow.launchIn
import loading.HasLoadingState
import runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState

// Forwards the observed list flag while the owner is resumed and signals the hub when it turns true.
class LifecycleStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val listState: LazyListState,
    private val flagSetter: HasLoadingState,
    private val onDone: EventHub?
) : suspend (Scope) -> Unit {
    override suspend fun invoke(scope: Scope) {
        // flowWithLifecycle collects upstream only while the lifecycle is at least RESUMED,
        // cancels when it falls below, and restarts when it returns.
        val flow = snapshotFlow(ProviderStateGetter(listState))
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
        EachFlow(ToggleCollector(flagSetter, onDone), flow).launchIn(scope)
    }

    class ToggleCollector(
        private val flagSetter: HasLoadingState,
        private val onDone: EventHub?
    ) : suspend (Boolean) -> Unit {
        override suspend fun invoke(scrollable: Boolean) {
            // The flag follows every value, false included, so it is cleared as well as set.
            flagSetter.setLoading(scrollable)

            if (scrollable) {
                // tryEmit does not suspend, and the safe calls skip the emit when the hub or its
                // events are null.
                onDone?.events?.tryEmit(Unit)
            }
        }
    }
}
