/*
 * Turns a stream of lists into a stream of flags that are true whenever the current list is empty.
 */
package screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class EmptyListFlow(private val upstream: StateFlow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(EmptyListCollector(collector))
    }

    class EmptyListCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Each upstream value must be a list; a null or non-list value makes the cast throw.
            collector.emit((value as List<*>).isEmpty())
        }
    }
}
