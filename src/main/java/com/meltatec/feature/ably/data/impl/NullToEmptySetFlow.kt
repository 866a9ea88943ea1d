/*
 * Adapts a flow of nullable string sets into a non-null one by wrapping each downstream collector
 * in a forwarding collector.
 */
package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullToEmptySetFlow(private val upstream: Flow<Set<String>?>) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(NullToEmptySetCollector(collector))
    }

    class NullToEmptySetCollector(
        private val collector: FlowCollector<Set<String>>
    ) : FlowCollector<Set<String>?> {

        override suspend fun emit(value: Set<String>?) {
            // Null arrives downstream as an empty set, and non-null sets pass through unchanged.
            collector.emit(value.orEmpty())
        }
    }
}
