/*
 * Fetches detail information with the sno, detail key and detail sub key from the goods params,
 * then hides loading and passes the result, null included, to applyDetailInformation before
 * returning it.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailInformation

internal class FetchDetailInformationTask(private val model: GoodsDetailViewModel) {
    suspend operator fun invoke(): GoodsDetailInformation? {
        val result = model.goodsDetailRepository.fetchDetailInformation(
            goodsSno = model.goodsParams().sno(),
            detailKey = model.goodsParams().detailKey(),
            detailSubKey = model.goodsParams().detailSubKey()
        )
        model.loadingController().hide()
        model.applyDetailInformation(result)
        return result
    }
}
