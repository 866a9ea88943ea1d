/*
 * Collector behind NonNullFlow that forwards value != null downstream, so each upstream element
 * yields exactly one Boolean.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import kotlinx.coroutines.flow.FlowCollector

class NonNullMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        downstream.emit(value != null)
    }
}
