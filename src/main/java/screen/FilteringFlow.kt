/*
 * Passes on only paging error states from a state stream and drops every other value.
 */
package screen

import app.paging.PagingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class FilteringFlow(private val upstream: StateFlow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilteringCollector(collector))
    }

    class FilteringCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // A StateFlow only emits a value that differs from the previous one, so two equal
            // error states in a row reach the collector once.
            if (value is PagingState.ErrorState) {
                collector.emit(value)
            }
        }
    }
}
