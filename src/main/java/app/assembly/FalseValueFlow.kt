/*
 * Passes on only the false values emitted by the shared flow and drops true values. Each collect
 * subscribes to the upstream again, wrapping the collector so that values are filtered before they
 * reach it.
 */
package app.assembly

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FalseValueFlow(private val upstream: MutableSharedFlow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FalseValueCollector(collector))
    }

    private class FalseValueCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) {
                downstream.emit(value)
            }
        }
    }
}
