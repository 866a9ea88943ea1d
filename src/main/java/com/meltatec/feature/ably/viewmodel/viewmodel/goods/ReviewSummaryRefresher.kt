/*
 * Runs ReviewSummaryLoader inside a performance trace, so the traced span covers the fetch, the
 * loading hide and the view model update.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.arch.performance.PerformanceTracer
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary

internal object ReviewSummaryRefresher {

    suspend fun refresh(model: GoodsDetailViewModel): GoodsDetailReviewSummary =
        PerformanceTracer.trace("리뷰 샘플", task = {
            ReviewSummaryLoader.load(model)
        })
}
