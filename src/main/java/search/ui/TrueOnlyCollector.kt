/*
 * Passes true values on to downstream and silently drops every false value.
 */
package search.ui

import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
