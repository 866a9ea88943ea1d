/*
 * Adapts the token StateFlow into a Boolean flow by wrapping each collector in Collector, which
 * casts each value to String? and forwards true for non-null and false for null.
 */
package app.goods.carousel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Emits whether a next-page token is currently present.
class NextTokenFlow(
    private val source: MutableStateFlow<String?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val emitted = (value as String?) != null
            downstream.emit(emitted)
        }
    }

}
