/*
 * Maps a stream of goods details to a stream of booleans saying whether each detail can be bought.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.GoodsDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<GoodsDetail?>.isBuyableFlow(): Flow<Boolean> {
    return BuyableFlow(this)
}

private class BuyableFlow(private val upstream: Flow<GoodsDetail?>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a new collection of the upstream.
        upstream.collect(BuyableFlowCollector(collector))
    }

}
