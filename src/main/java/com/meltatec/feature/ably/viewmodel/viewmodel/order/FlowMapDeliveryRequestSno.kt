package com.meltatec.feature.ably.viewmodel.viewmodel.order

import com.meltatec.feature.ably.domain.dto.DeliveryRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true when the delivery request's sno is 999, false otherwise.
class FlowMapDeliveryRequestSno(private val upstream: Flow<DeliveryRequest>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One upstream value always yields exactly one Boolean, so emissions stay in step.
        upstream.collect(FlowMapDeliveryRequestSnoCollector(collector))
    }

}
