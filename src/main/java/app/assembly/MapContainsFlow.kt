/*
 * Maps each nullable map from upstream to whether value is among the strings that
 * ComponentScreenViewModel.extractStringValues pulls out for key. It emits one Boolean per
 * upstream item, and each collector collects upstream again.
 */
package app.assembly

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapContainsFlow(
    private val upstream: Flow<Map<String, Any?>?>,
    private val repository: ComponentScreenViewModel,
    private val key: String,
    private val value: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { data ->
            val extracted = ComponentScreenViewModel.extractStringValues(
                key,
                data,
            )
            collector.emit(extracted.contains(value))
        }
    }
}
