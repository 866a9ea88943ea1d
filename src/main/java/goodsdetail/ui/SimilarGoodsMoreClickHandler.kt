/*
 * Handles a tap on the similar goods "more" button. It logs a click event with goods, market and
 * category details. It then opens a goods list for the same goods number, with a similar-style
 * source and a cover image position.
 */
package goodsdetail.ui

import affiliate.viewmodel.RelatedGoodsViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.deeplink.DeeplinkTarget
import app.navigation.NavigationRequest

internal class SimilarGoodsMoreClickHandler(private val receiver: RelatedGoodsViewModel) :
    () -> Unit {
    override fun invoke() {
        val controller = receiver.screenContext
        val goodsDetailDom = receiver.goodsDetailDom
        val goods = goodsDetailDom.basicFlow.value?.goods
        // Without loaded goods the property map is null, and the event is logged with empty params
        // instead of being skipped.
        val properties = goods?.let {
            // The display category may be absent, which leaves its two entries null, while market
            // and standard category are read without null checks.
            mapOf(
                AnalyticsParam.GOODS_SNO.pairWith(it.sno.toString()),
                AnalyticsParam.GOODS_NAME.pairWith(it.name),
                AnalyticsParam.MARKET_SNO.pairWith(it.market.sno.toString()),
                AnalyticsParam.MARKET_NAME.pairWith(it.market.name),
                AnalyticsParam.MARKET_TYPE.pairWith(it.market.marketType.name),
                AnalyticsParam.MARKET_TYPE_SNO.pairWith(it.market.marketType.sno.toString()),
                AnalyticsParam.CATEGORY_SNO.pairWith(it.displayCategory?.sno?.toString()),
                AnalyticsParam.CATEGORY_NAME.pairWith(it.displayCategory?.name),
                AnalyticsParam.STANDARD_CATEGORY_SNO.pairWith(it.standardCategory.sno.toString()),
                AnalyticsParam.STANDARD_CATEGORY_NAME.pairWith(it.standardCategory.name),
                AnalyticsParam.POSITION.pairWith("COVER_IMAGE")
            )
        }
        controller.tracker.logEvent(
            AnalyticsEvent.CLICK_SIMILAR_GOODS_MORE,
            params = properties.orEmpty()
        )
        // Reads the flow a second time. If it holds no goods, the click is logged but no
        // navigation happens.
        goodsDetailDom.basicFlow.value
            ?.goods
            ?.sno
            ?.let { sno ->
                controller.navigate(
                    NavigationRequest.fromTarget(
                        DeeplinkTarget.GOODS_LIST(sno, "similar-style", "COVER_IMAGE")
                    )
                )
            }
    }
}
