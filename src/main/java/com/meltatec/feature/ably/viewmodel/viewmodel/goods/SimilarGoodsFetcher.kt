/*
 * Fetches similar goods for the params' goods number and keeps them only when at least three came
 * back.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard

internal object SimilarGoodsFetcher {

    suspend fun fetch(model: GoodsDetailViewModel): List<GoodsStandard>? {
        val list = model.productsRepository.getRelatedGoodsList(
            model.goodsDetailParams.goodsNo,
            "similar_goods",
            null,
            "thumbnail",
            null,
            "thumbnail",
            4,
        ).goods
        // For example, with two goods it returns null before loading is hidden or the model is
        // updated.
        if (list.size < 3) return null // 3개 이상 보여줌
        model.loadingState.hide()
        model.updateSimilarGoods(list)
        return list
    }
}
