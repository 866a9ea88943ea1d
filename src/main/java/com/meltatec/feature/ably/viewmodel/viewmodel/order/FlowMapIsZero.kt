package com.meltatec.feature.ably.viewmodel.viewmodel.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true when the upstream count is 0, false otherwise.
class FlowMapIsZero(private val upstream: Flow<Int>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Negative counts are not zero, so they give false.
        upstream.collect(FlowMapIsZeroCollector(collector))
    }

}
