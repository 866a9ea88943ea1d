/*
 * Forwards a numeric index to selectIndex, truncating non-integer numbers through toInt.
 */
package app.goods.ranking

import app.market.ranking.MarketFilterViewModel

class PageIndexReference(
    val receiver: MarketFilterViewModel,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        receiver.selectIndex((p1 as Number).toInt())
        return Unit
    }
}
