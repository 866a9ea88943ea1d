/*
 * Handles the ranking CTA click: logs a CTA click event with type RANKING, then navigates to a
 * ranking deeplink.
 */
package app.injection2

import kotlin.collections.mapOf
import app.main.LikedGoodsViewModel
import app.navigation.NavigationRequest.DeeplinkFactory
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
/**
 * 인기상품 클릭
 */
internal class RankingClickAction(private val receiver: LikedGoodsViewModel) : () -> Unit {
    override fun invoke() {
        val navScreenCtx = receiver.screenContext
        navScreenCtx.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_CTA_BUTTON,
            params = mapOf(AnalyticsParam.TYPE.pairWith("RANKING")),
        )
        // The target is hard-coded, so unlike the AI fitting click it always navigates.
        navScreenCtx.navigate(DeeplinkFactory.create("app://ranking/goods"))
    }
}
