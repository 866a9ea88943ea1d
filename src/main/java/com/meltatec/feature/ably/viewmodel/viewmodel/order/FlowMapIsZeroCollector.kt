/*
 * Emits value == 0 downstream for each upstream Int, so 0 gives true and 3 gives false.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.order

import kotlinx.coroutines.flow.FlowCollector

class FlowMapIsZeroCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        downstream.emit(value == 0)
    }
}
