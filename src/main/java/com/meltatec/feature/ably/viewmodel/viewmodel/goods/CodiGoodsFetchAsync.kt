/*
 * Runs FetchCodiGoodsTask inside a PerformanceTracer trace under a fixed label and returns the
 * task's codi goods result, which may be null.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.arch.performance.PerformanceTracer
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCodiGoods

internal class CodiGoodsFetchAsync(private val model: GoodsDetailViewModel) {
    suspend operator fun invoke(): GoodsDetailCodiGoods? {
        return PerformanceTracer.trace("코디 상품") { FetchCodiGoodsTask(model).invoke() }
    }
}
