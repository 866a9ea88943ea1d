/*
 * Forwards only true values to downstream; false values are dropped without any emission.
 */
package search.ui

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
