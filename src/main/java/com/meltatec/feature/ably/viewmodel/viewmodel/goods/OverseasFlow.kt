/*
 * Maps a stream of goods detail information to a stream of overseas-delivery flags, passing each
 * value to OverseasFlowCollector.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<GoodsDetailInformation?>.isOverseasFlow(): Flow<Boolean> {
    return OverseasFlow(this)
}

private class OverseasFlow(private val upstream: Flow<GoodsDetailInformation?>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection runs the upstream again.
        upstream.collect(OverseasFlowCollector(collector))
    }

}
