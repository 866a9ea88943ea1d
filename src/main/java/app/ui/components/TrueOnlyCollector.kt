/*
 * A flow collector that passes only true values on to its downstream collector and drops every
 * false value.
 */
package app.ui.components

import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        if (value) {
            downstream.emit(value)
        }
    }
}
