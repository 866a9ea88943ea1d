/*
 * Fetches codi goods for the store's goods number under a performance trace and publishes them to
 * the store as a carousel.
 */
package affiliate.viewmodel

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCodiGoods
import app.goods.carousel.GoodsCarousel
import app.tracing.PerformanceTracer

class LoadCodiGoodsJob(private val viewModel: RelatedGoodsStore) {
    suspend fun run(): GoodsDetailCodiGoods? = PerformanceTracer.trace("\ucf54\ub514 \uc0c1\ud488", "resource") {
        // A null response skips the update and is returned as null.
        viewModel.goodsDetailRepository.getDetailCodiGoodsList(viewModel.goodsDetailDom.targetParams.goodsSno)
            ?.also {
                // A response without codiGoods clears the carousel to null.
                viewModel._codiGoods.value = it.codiGoods?.let { codiGoods ->
                    GoodsCarousel(
                        title = codiGoods.title,
                        itemList = viewModel.goodsCardMapper.toLoggableList(codiGoods.itemList)
                    )
                }
            }
    }
}
