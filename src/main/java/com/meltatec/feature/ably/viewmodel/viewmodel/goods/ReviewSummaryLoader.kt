/*
 * Fetches the review summary, hides loading, then hands the summary to the view model and returns
 * it.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary

internal object ReviewSummaryLoader {

    suspend fun load(model: GoodsDetailViewModel): GoodsDetailReviewSummary {
        // A failed fetch skips both following steps.
        val rating = model.goodsDetailRepository.fetchReviewSummary(model.goodsDetailParams.goodsNo)
        model.loadingState.hide()
        model.updateReviewSummary(rating)
        return rating
    }
}
