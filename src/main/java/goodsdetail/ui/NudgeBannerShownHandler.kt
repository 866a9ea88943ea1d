/*
 * Logs a display event the first time each nudge type is shown. The event records the goods
 * number, type and text, and adds a delivery type only for the delivery nudge. Type names that
 * were already logged are kept in the state's nudgeKeys collection, and this handler adds to it.
 */
package goodsdetail.ui

import affiliate.viewmodel.GoodsDetailNudgeState
import affiliate.viewmodel.ItemSelectTarget
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
internal class NudgeBannerShownHandler(private val receiver: GoodsDetailNudgeState) :
    (ItemSelectTarget, String) -> Unit {
    override fun invoke(type: ItemSelectTarget, text: String) {
        val loggedTypes = receiver.nudgeKeys
        val goodsBasic = receiver.goodsDetailDom.basicFlow.value
        // Until basic goods data loads, the call is dropped and the type stays unlogged, so a
        // later call can still log it.
        if (goodsBasic != null) {
            // Each nudge type is logged only once.
            val newType = type.takeUnless { loggedTypes.contains(it.name) }
            if (newType != null) {
                loggedTypes.add(newType.name)
                val deliveryType = goodsBasic.goods.deliveryTypeInfo.deliveryType
                receiver.screenContext.tracker.logEvent(
                    AnalyticsEvent.DISPLAY_NUDGE_BANNER,
                    params = mapOf(
                        AnalyticsParam.GOODS_SNO.pairWith(goodsBasic.goods.sno.toString()),
                        AnalyticsParam.NUDGE_TYPE.pairWith(newType.name),
                        AnalyticsParam.NUDGE_TEXT.pairWith(text),
                        AnalyticsParam.DELIVERY_TYPE.pairWith(
                            if (newType == ItemSelectTarget.DELIVERY) deliveryType else null
                        )
                    )
                )
            }
        }
    }
}
