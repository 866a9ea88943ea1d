/*
 * Flow collector that forwards only strings with a non-whitespace character; empty and blank
 * values are dropped.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankFilterCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotBlank()) {
            downstream.emit(value)
        }
    }
}
