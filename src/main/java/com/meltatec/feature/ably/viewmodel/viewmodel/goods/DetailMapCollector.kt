/*
 * Maps each goods detail to a goods standard before forwarding it downstream, and a null detail
 * passes through as null.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.GoodsDetail
import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard
import kotlinx.coroutines.flow.FlowCollector

class DetailMapCollector(
    private val collector: FlowCollector<GoodsStandard?>,
    private val model: GoodsDetailViewModel,
) : FlowCollector<GoodsDetail?> {
    override suspend fun emit(value: GoodsDetail?) {
        // shopId is read at each emission, so the current params apply.
        collector.emit(value?.toGoodsStandard(model.goodsDetailParams.shopId))
    }
}
