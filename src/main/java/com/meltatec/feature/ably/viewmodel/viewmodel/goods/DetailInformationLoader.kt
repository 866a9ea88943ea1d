/*
 * Fetches detail information from the view model's repository inside a performance trace, and
 * nothing here catches, so fetch errors reach the caller.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.arch.performance.PerformanceTracer
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailInformation

internal object DetailInformationLoader {

    suspend fun load(model: GoodsDetailViewModel): GoodsDetailInformation =
        PerformanceTracer.trace("상품상세", task = {
            model.goodsDetailRepository.fetchDetailInformation()
        })
}
