/*
 * Wraps a nullable string flow so that each collection collects the upstream once, passing every
 * value through an adapter collector into the downstream.
 */
package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps "1" to true, any other value to false and null to null
internal class BooleanFlowMapper2(
    private val upstream: Flow<String?>,
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(StringToBooleanCollector(collector))
    }

    private class StringToBooleanCollector(
        private val downstream: FlowCollector<Boolean?>,
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // The safe call keeps null as null instead of false, and the comparison is exact, so "
            // 1" gives false.
            downstream.emit(value?.let { it == "1" })
        }
    }
}
