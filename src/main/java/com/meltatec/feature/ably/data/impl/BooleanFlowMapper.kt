package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 문자열 "1"은 true, 그 외 문자열은 false, null은 null로 매핑.
 */
class BooleanFlowMapper(
    private val upstream: Flow<String?>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Only exact "1" is true, so "true" or " 1" emits false.
        upstream.collect { value ->
            collector.emit(value?.let { it == "1" })
        }
    }
}
