/*
 * Loads promotion components for GOODS_DETAIL and hands them to the view model, or null after a
 * handled response error.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.entity.promotion.PromotionComponents
import com.garlatec.android.util.exception.ResponseException

internal object PromotionComponentsLoader {

    suspend fun load(model: GoodsDetailViewModel): PromotionComponents? {
        val promotionComponents = try {
            model.promotionRepository.getPromotionComponents("GOODS_DETAIL")
        } catch (e: ResponseException) {
            model.errorHandler.handle(e)
            null
        }

        // Reached with null after a handled error, while other exceptions skip it.
        model.updatePromotionComponents(promotionComponents)

        return promotionComponents
    }
}
