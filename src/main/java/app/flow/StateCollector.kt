package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Maps the position pairs observed on [source] to flags and passes them to [action].
 */
class StateCollector(
    private val action: suspend (Boolean) -> Unit,
    private val source: LazyListState
) {

    /**
     * Wraps source in a flow of position pairs, maps each pair to a flag through MappingCollector,
     * then collects every flag into action.
     */
    suspend fun CoroutineScope.collectSource() {
        val upstreamFlow = snapshotFlow<Pair<*, *>?> { source.firstVisibleItemIndex to source.firstVisibleItemScrollOffset }
        val wrappedFlow = upstreamFlow.filterNotNull()

        val collector =
           MappingCollector(wrappedFlow)

        /**
         * Collects the mapped flags into the action.
         */
        collector.collect { action(it) }
    }
}
