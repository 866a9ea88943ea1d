/*
 * Maps each delivery request to whether its sno equals 999L, emitting one Boolean downstream per
 * upstream request.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.order

import com.meltatec.feature.ably.domain.dto.DeliveryRequest
import kotlinx.coroutines.flow.FlowCollector

class FlowMapDeliveryRequestSnoCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<DeliveryRequest> {
    override suspend fun emit(value: DeliveryRequest) {
        downstream.emit(value.sno == 999L)
    }
}
