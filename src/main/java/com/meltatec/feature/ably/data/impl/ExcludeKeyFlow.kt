/*
 * Turns each set of keys from the upstream flow into whether the given key is absent from that
 * set.
 */
package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExcludeKeyFlow(
    private val upstream: NullToEmptySetFlow,
    private val key: String
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ExcludeKeyCollector(collector, key))
    }

    private class ExcludeKeyCollector(
        private val downstream: FlowCollector<Boolean>,
        private val key: String
    ) : FlowCollector<Set<String>> {
        /**
         * Emits once for every upstream set, repeats included, because nothing here filters out
         * equal values.
         */
        override suspend fun emit(value: Set<String>) {
            downstream.emit(key !in value)
        }
    }
}
