package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true for the stored value "1", false for any other value and null when nothing is stored.
class BooleanFlow(private val source: Flow<String?>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(BooleanFlowCollector(collector))
    }

    internal class BooleanFlowCollector(private val downstream: FlowCollector<Boolean?>) :
        FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // The comparison is exact and case-sensitive, so "true" or " 1" map to false.
            downstream.emit(value?.equals("1"))
        }
    }
}
