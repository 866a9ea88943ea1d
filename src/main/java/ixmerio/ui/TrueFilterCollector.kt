package ixmerio.ui

import kotlinx.coroutines.flow.FlowCollector

// Passes only `true` values on to the downstream collector.
class TrueFilterCollector<T : Any>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException when T is not Boolean.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
