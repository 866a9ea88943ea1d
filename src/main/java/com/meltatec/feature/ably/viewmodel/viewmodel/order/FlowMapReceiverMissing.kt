/*
 * Maps order info to a receiver-missing flag; each collect routes upstream values through the
 * collector that tests receiver name and phone for emptiness.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.order

import com.meltatec.feature.ably.domain.entity.order.OrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapReceiverMissing(private val upstream: Flow<OrderInfo>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FlowMapReceiverMissingCollector(collector))
    }

}
