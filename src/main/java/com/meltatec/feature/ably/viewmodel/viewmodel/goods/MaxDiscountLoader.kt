/*
 * Fetches the max discount for the params' goods number, with no tracing, catching or state
 * updates.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailMaxDiscount

internal object MaxDiscountLoader {

    suspend fun load(model: GoodsDetailViewModel): GoodsDetailMaxDiscount =
        model.goodsDetailRepository.fetchMaxDiscount(model.goodsDetailParams.goodsNo)
}
