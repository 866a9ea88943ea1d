/*
 * Turns a stream of nullable goods details into a stream of nullable goods standards by collecting
 * the source through a DetailMapCollector bound to the view model.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.GoodsDetail
import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DetailFlow(
    private val source: Flow<GoodsDetail?>,
    private val model: GoodsDetailViewModel,
) : Flow<GoodsStandard?> {
    override suspend fun collect(collector: FlowCollector<GoodsStandard?>) {
        // Each call to collect collects source anew.
        source.collect(
            collector = DetailMapCollector(
                collector = collector,
                model = model,
            ),
        )
    }
}
