/*
 * Runs SimilarGoodsFetcher inside a performance trace and returns its list, or null when too few
 * goods came back.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.arch.performance.PerformanceTracer
import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard

internal object SimilarGoodsRefresher {

    suspend fun refresh(model: GoodsDetailViewModel): List<GoodsStandard>? =
        PerformanceTracer.trace("연관 상품", task = {
            SimilarGoodsFetcher.fetch(model)
        })
}
