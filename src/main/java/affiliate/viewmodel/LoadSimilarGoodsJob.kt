/*
 * Requests up to four similar-style goods under a performance trace and publishes them as the view
 * model's similar goods section, passing failures to the error handler.
 */
package affiliate.viewmodel

import app.goods.GoodsState
import app.tracing.PerformanceTracer

class LoadSimilarGoodsJob(private val viewModel: RelatedGoodsViewModel) {
    suspend fun run(): Unit = PerformanceTracer.trace("\uc5f0\uad00 \uc0c1\ud488", "resource") {
        try {
            viewModel.goodsRepository.requestList(
                goodsSno = viewModel.goodsDetailDom.targetParams.goodsSno,
                type = "similar-style",
                page = null,
                filterFlag = null,
                perPage = 4
            ).takeIf {
                // With fewer than three goods, similarGoods keeps its previous value.
                it.goods.size >= 3
            }?.let { data ->
                val isFourGoods = data.goods.size >= 4

                // For example, 4 goods give a grid of 4 with showMore, and 3 goods give a non-grid
                // of 3 without it. The background image stays null here and is filled in by
                // combinedState.
                viewModel.similarGoods.value = GoodsState.SimilarGoods(
                    showMore = data.goods.size > 3,
                    isGrid = isFourGoods,
                    backgroundImage = null,
                    goodsItems = viewModel.goodsCardMapper.mapStandardGoods(data.goods.take(if (isFourGoods) 4 else 3))
                )
            }
        } catch (e: Exception) {
            viewModel.screenContext.coroutineDelegate.handleError(e)
        }
    }
}
