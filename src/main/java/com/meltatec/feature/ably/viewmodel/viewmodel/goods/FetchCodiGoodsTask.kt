/*
 * Fetches codi goods for the current goods sno and returns the repository result unchanged.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCodiGoods

internal class FetchCodiGoodsTask(private val model: GoodsDetailViewModel) {
    suspend operator fun invoke(): GoodsDetailCodiGoods? {
        val result = model.goodsDetailRepository.fetchCodiGoods(model.goodsParams().sno())
        // A null result skips both steps, so the loading indicator is not hidden and nothing is
        // applied.
        result?.let {
            model.loadingController().hide()
            model.applyCodiGoods(it.codiGoods)
        }
        return result
    }
}
