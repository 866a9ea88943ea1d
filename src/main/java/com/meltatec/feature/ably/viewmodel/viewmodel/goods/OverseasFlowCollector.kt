/*
 * Forwards the overseas-delivery flag of each goods detail information it receives, unchanged, as
 * one boolean per upstream value.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailInformation
import kotlinx.coroutines.flow.FlowCollector

internal class OverseasFlowCollector<T> (private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emits true when the goods are delivered from overseas.
        val isOverseas = (value as GoodsDetailInformation).goods.isOverseasDelivery
        // Each emit is awaited in turn, so the flags keep the upstream order.
        downstream.emit(isOverseas)
    }

}
