package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a [String] flow to a [Flow]<[Boolean]>: "1" becomes true, any other
 * string false, and null stays null.
 */
class GoogleAdIdSource(
    private val upstream: Flow<String?>
) : Flow<Boolean?> {
    /**
     * Each collection re-collects the upstream flow, so nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(StringToBooleanCollector(collector))
    }

    private class StringToBooleanCollector(
        private val downstream: FlowCollector<Boolean?>
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // Null passes through unchanged, so "no value" stays distinct from false: "1" gives
            // true, while "0" or "true" gives false.
            downstream.emit(value?.let { it == "1" })
        }
    }
}
