package com.meltatec.feature.ably.viewmodel.viewmodel.order

import com.meltatec.feature.ably.domain.entity.order.OrderInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true when the receiver name or the receiver phone is empty, false otherwise.
 */
class FlowMapReceiverMissingCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<OrderInfo> {
    override suspend fun emit(value: OrderInfo) {
        // Either empty field gives true; a value of only spaces is not empty.
        downstream.emit(value.receiverName.isEmpty() || value.receiverPhone.isEmpty())
    }
}
