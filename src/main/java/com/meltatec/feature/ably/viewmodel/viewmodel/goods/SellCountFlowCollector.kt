/*
 * Takes a positive sell count from each upstream value and forwards it wrapped in SellCountState,
 * or forwards null otherwise.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailInformation
import com.meltatec.feature.ably.viewmodel.viewmodel.goods.data.GoodsSummaryState.SellCountState
import kotlinx.coroutines.flow.FlowCollector

internal class SellCountFlowCollector<T>(private val downstream: FlowCollector<SellCountState?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // For example, 12 gives SellCountState(12), while 0, a negative count or any null link in
        // the chain gives null.
        val sellCount = (value as GoodsDetailInformation?)?.goods?.sellCount?.takeIf {
            it > 0
        }?.let { SellCountState(it) }

        downstream.emit(sellCount)
    }

}
