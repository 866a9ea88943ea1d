/*
 * Re-emits only the true values of the origin state flow, skipping each false value.
 */
package app.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TrueValueFlowCopy(private val originFlow: MutableStateFlow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // This never completes by itself, since a state flow never does.
        originFlow.collect { value ->
            if (value) {
                collector.emit(value)
            }
        }
    }
}
