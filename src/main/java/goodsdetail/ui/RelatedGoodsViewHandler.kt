/*
 * Logs the related goods view event once per view model, with the loaded flag as the guard.
 */
package goodsdetail.ui

import affiliate.viewmodel.RelatedGoodsViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
internal class RelatedGoodsViewHandler(private val receiver: RelatedGoodsViewModel) : () -> Unit {
    override fun invoke() {
        if (!receiver.loaded) {
            val goodsBasic = receiver.goodsDetailDom.basicFlow.value
            // If basic data has not loaded, the goods number is null, but the event is still
            // logged and the flag is still set.
            receiver.screenContext.tracker.logEvent(
                AnalyticsEvent.VIEW_DISPLAY_RELATED_GOODS,
                32,
                mapOf(AnalyticsParam.GOODS_SNO.pairWith(goodsBasic?.goods?.sno?.toString()))
            )
            receiver.loaded = true
        }
    }
}
