/*
 * For each goods detail it receives, works out whether it can be purchased and forwards that flag
 * downstream.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.GoodsDetail
import kotlinx.coroutines.flow.FlowCollector

internal class BuyableFlowCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val goodsDetail = value as GoodsDetail
        // True only when the detail is marked buyable, not sold out and open; if any one of these
        // fails, the result is false.
        val result =
            goodsDetail.isBuyable && !goodsDetail.isSoldout
                    && goodsDetail.isOpen

        downstream.emit(
            result
        )
    }

}
