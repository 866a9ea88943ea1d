/*
 * Turns a stream of optional goods detail information into a stream of optional sell-count states
 * by routing every upstream value through SellCountFlowCollector when collected.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailInformation
import com.meltatec.feature.ably.viewmodel.viewmodel.goods.data.GoodsSummaryState.SellCountState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<GoodsDetailInformation?>.getSellCount(): Flow<SellCountState?> {
    return SellCountFlow(this)
}

private class SellCountFlow(private val upstream: Flow<GoodsDetailInformation?>) :
    Flow<SellCountState?> {
    override suspend fun collect(collector: FlowCollector<SellCountState?>) {
        // Nothing runs until collect is called.
        upstream.collect(SellCountFlowCollector(collector))
    }

}
