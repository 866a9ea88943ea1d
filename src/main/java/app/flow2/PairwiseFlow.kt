/*
 * Pairs each value of a MutableStateFlow with the value seen before it; each collect call makes
 * its own collector, so every collection starts with null as the previous value.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [Flow] that emits the previous and the current value of the upstream flow.
 */
public class PairwiseFlow<T>(
    public val upstream: MutableStateFlow<T>,
) : Flow<Pair<T?, T>> {
    override suspend fun collect(collector: FlowCollector<Pair<T?, T>>) {
        upstream.collect(
            PairwiseCollector(
                collector = collector,
            ),
        )
    }

    public class PairwiseCollector<T>(
        public val collector: FlowCollector<Pair<T?, T>>,
    ) : FlowCollector<T> {
        private var previous: T? = null

        override suspend fun emit(value: T) {
            // The old value is emitted before previous is replaced, so the pair holds the old and
            // the new value.
            collector.emit(previous to value)
            previous = value
        }
    }

}
