/*
 * Wraps a nullable string flow so that collectors receive the JSON empty array "[]" in place of
 * each null, while other values pass through unchanged; for example, "[1]" and then null arrive as
 * "[1]" and then "[]".
 */
package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullToEmptyArrayFlow(private val upstream: Flow<String?>): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(NullToEmptyArrayCollector(collector))

    class NullToEmptyArrayCollector(private val collector: FlowCollector<String>): FlowCollector<String?> {

        override suspend fun emit(value: String?) = collector.emit(value ?: JSON_EMPTY_ARRAY)
    }

    companion object {
        private const val JSON_EMPTY_ARRAY = "[]"
    }
}
