/*
 * Adapts a flow of nullable strings into a flow of non-null strings by wrapping each downstream
 * collector, so every upstream value is passed on with null replaced by "".
 */
package app.auth.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-emits the upstream values, turning null into an empty string.
class EmptyStringFlow(private val flow: Flow<String?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a fresh collection of the upstream flow, wrapped around the
        // caller's collector.
        flow.collect(EmptyStringCollector(collector))
    }
    private class EmptyStringCollector(private val collector: FlowCollector<String>) :
        FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // Non-null values pass through unchanged; only null becomes "".
            collector.emit(value ?: "")
        }
    }
}
