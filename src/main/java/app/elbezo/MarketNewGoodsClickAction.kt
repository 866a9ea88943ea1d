package app.elbezo

import app.counter.MarketHandler
import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods

/**
 * 새 상품 마켓 클릭
 */
internal fun newGoodsClickAction(
    handler: MarketHandler,
    goods: MarketWithNewGoods,
    index: Int,
): () -> Unit = {
    handler.clickNewGoods(goods, index)
}
