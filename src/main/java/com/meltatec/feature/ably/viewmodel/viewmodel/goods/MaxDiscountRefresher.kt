/*
 * Reloads the max discount under a performance trace, hides loading, and hands the result to the
 * view model, or null after a handled response error.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.arch.performance.PerformanceTracer
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailMaxDiscount
import com.garlatec.android.util.exception.ResponseException

internal object MaxDiscountRefresher {

    suspend fun refresh(model: GoodsDetailViewModel): GoodsDetailMaxDiscount? {
        // Cleared first so no stale value shows while loading.
        model.maxDiscountLiveData.value = null

        val maxDiscount = try {
            PerformanceTracer.trace("최대할인적용가", task = {
                MaxDiscountLoader.load(model)
            })
        } catch (e: ResponseException) {
            // Other exception types escape, skipping the hide and update below.
            model.errorHandler.handle(e)
            null
        }
        model.loadingState.hide()
        model.updateMaxDiscount(maxDiscount)

        return maxDiscount
    }
}
