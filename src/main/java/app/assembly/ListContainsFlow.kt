/*
 * Turns a flow of nullable lists into a Boolean flow. Each upstream list is checked by
 * ComponentScreenViewModel.hasFilterValue for value under key, and one answer is emitted per
 * upstream item.
 */
package app.assembly

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListContainsFlow(
    private val upstream: Flow<List<Any?>?>,
    private val repository: ComponentScreenViewModel,
    private val key: String,
    private val value: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing runs until collect is called, and each collector starts its own collection of
        // upstream.
        upstream.collect { data ->
            collector.emit(
                ComponentScreenViewModel.hasFilterValue(
                    rootKey = key,
                    value = value,
                    dataList = data,
                ),
            )
        }
    }
}
