package com.meltatec.feature.ably.data.impl

import app.functions.Flow2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean per upstream set: true when key is absent from it, false when present.
 */
internal class ExcludeKeyFlow(
    private val upstream: NullToEmptySetFlow,
    private val key: String
) : Flow2<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ExcludeKeyCollector(collector, key))
    }

    private class ExcludeKeyCollector(
        private val downstream: FlowCollector<Boolean>,
        private val key: String
    ) : FlowCollector<Set<String>> {
        override suspend fun emit(value: Set<String>) {
            downstream.emit(key !in value)
        }
    }
}
