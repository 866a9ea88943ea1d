/*
 * Loads related recommended ad goods under a performance trace, publishes them to the store as a
 * carousel, and passes any failure to the screen's error handler.
 */
package affiliate.viewmodel

import app.goods.carousel.GoodsCarousel
import app.tracing.PerformanceTracer

class LoadRelatedAdJob(private val viewModel: RelatedGoodsStore) {
    suspend fun run() = PerformanceTracer.trace("\uc5f0\uad00 \ucd94\ucc9c \uad11\uace0 \uc0c1\ud488", "resource") {
        try {
            viewModel.goodsDetailRepository.getRelatedRecommendAdGoods(viewModel.goodsDetailDom.targetParams.goodsSno).takeIf {
                // An empty item list sets no carousel.
                it.itemList.isNotEmpty()
            }?.also {
                // Items go through the card mapper so that the carousel holds loggable entries.
                viewModel._relatedGoods.value = GoodsCarousel(
                    title = it.title,
                    itemList = viewModel.goodsCardMapper.toLoggableList(it.itemList)
                )
            }
        } catch (e: Exception) {
            // The exception is handled here and not rethrown, so run still completes normally.
            viewModel.screenContext.coroutineDelegate.handleError(e)
        }
    }
}
