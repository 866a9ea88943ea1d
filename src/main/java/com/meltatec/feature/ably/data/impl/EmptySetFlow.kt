/*
 * Exposes a nullable string-set flow as a non-null one by wrapping the downstream collector each
 * time the flow is collected.
 */
package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptySetFlow(private val upstream: Flow<Set<String>?>) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(
            EmptySetCollector(collector)
        )
    }

    class EmptySetCollector(private val collector: FlowCollector<Set<String>>) : FlowCollector<Set<String>?> {
        override suspend fun emit(value: Set<String>?) {
            // A null upstream value is emitted as an empty set, and non-null sets are passed
            // through as they are.
            collector.emit(
                value ?: setOf()
            )
        }
    }
}
