/*
 * Emits each incoming list's size downstream, so an empty list emits 0 and [x, y] emits 2.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.order

import kotlinx.coroutines.flow.FlowCollector

class FlowMapListSizeCollector(private val downstream: FlowCollector<Int>) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        downstream.emit(value.size)
    }
}
