/*
 * A click handler that sends a load-more click event carrying the goods sno and market sno as
 * strings, but only when the view model holds goods basics; otherwise it returns without tracking.
 */
package app.commerce.detail

import goodsdetail.GoodsDetailViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
internal class LoadMoreClickAction(private val receiver: GoodsDetailViewModel) : () -> Unit {
    override fun invoke() {
        val goodsBasic = receiver.goodsBasic.value ?: return
        receiver.screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_GOODS_DETAIL_LOAD_MORE,
            params = mapOf(
                AnalyticsParam.GOODS_SNO.withValue(goodsBasic.goods.sno.toString()),
                AnalyticsParam.MARKET_SNO.withValue(goodsBasic.goods.market.sno.toString())
            )
        )
    }
}
