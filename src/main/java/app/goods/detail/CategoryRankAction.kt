/*
 * Handles a tap on the category rank. When the goods has a ranking and a view model is present, it
 * logs a click carrying the detail properties, tracking params and rank, then opens the ranking's
 * deeplink.
 */
package app.goods.detail

import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.util.entity.logging.plus
import goodsdetail.GoodsDetailViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class CategoryRankAction(
    val goodsDetail: GoodsDetail?,
    val viewModel: GoodsDetailViewModel?
) : Function0<Unit> {
    override fun invoke() {
        val categoryRanking = goodsDetail?.categoryRanking
        // A missing ranking or a null view model makes the tap do nothing at all.
        if (categoryRanking != null) {
            viewModel?.let { vm ->
                vm.screenContext.tracker.trackEventObjectWithDefaults(
                    name = AnalyticsEvent.CLICK_GOODS_CATEGORY_RANK,
                    properties = vm.goodsDetailDom.collectProperties().plus(vm.goodsDetailDom.trackingParams).plus(
                        mapOf(AnalyticsParam.GOODS_RANK.withValue(categoryRanking.rank))
                    )
                )
                // Navigation runs only after the click has been logged.
                vm.dispatchAim(NavigationRequest.DeeplinkFactory.fromDeeplink(categoryRanking.deeplink))
            }
        }
    }
}
