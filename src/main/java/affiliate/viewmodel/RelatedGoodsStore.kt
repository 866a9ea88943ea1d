/*
 * Holds the inputs and two carousel flows shared by the related ad and codi goods jobs. The jobs
 * write the mutable flows, and readers get read-only views.
 */
package affiliate.viewmodel

import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import app.goods.carousel.GoodsCarousel
import repository.GoodsDetailRepository
import selreno.SelreNoMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext

class RelatedGoodsStore(
    val goodsDetailDom: GoodsDetailDom,
    val goodsDetailRepository: GoodsDetailRepository,
    val goodsCardMapper: SelreNoMapper,
    val screenContext: ScreenContext
) {
    /**
     * Null means that no carousel has been set.
     */
    val _relatedGoods = MutableStateFlow<GoodsCarousel?>(null)
    val relatedGoods = _relatedGoods.asStateFlow()

    val _codiGoods = MutableStateFlow<GoodsCarousel?>(null)
    val codiGoods = _codiGoods.asStateFlow()
}
