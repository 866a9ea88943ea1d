package app.elbezo

import app.counter.MarketHandler
import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods

/**
 * 새 상품 마켓 노출
 */
internal fun newGoodsDisplayAction(
    handler: MarketHandler,
    goods: MarketWithNewGoods,
    index: Int,
): suspend () -> Unit = {
    handler.displayNewGoods(goods, index)
}
