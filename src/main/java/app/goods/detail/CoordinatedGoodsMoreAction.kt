/*
 * Handles the coordinated-goods "more" tap on the related goods store. It reads the goods from the
 * store's current basic state, logs a click event, and opens the goods list for that goods' sno,
 * scrolled to the top.
 */
package app.goods.detail

import affiliate.viewmodel.RelatedGoodsStore
import app.deeplink.DeeplinkTarget
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
class CoordinatedGoodsMoreAction(
    val receiver: RelatedGoodsStore
) : Function0<Unit> {
    override fun invoke() {
        with(receiver) {
            val goods = dom.basicFlow.basicState.value?.goods
            // With no state value or no goods yet, the tap is ignored entirely.
            if (goods != null) {
                val sno = goods.sno
                screenContext.tracker.trackEventObjectWithDefaults(
                    name = AnalyticsEvent.CLICK_COORDINATED_GOODS_MORE
                )
                screenContext.dispatchAim(
                    NavigationRequest.DeeplinkFactory.fromTarget(
                        DeeplinkTarget.GoodsListDeeplink(
                            sno = sno,
                            screen = "coordinated_goods",
                            scrollPosition = "TOP"
                        )
                    )
                )
            }
        }
    }
}
