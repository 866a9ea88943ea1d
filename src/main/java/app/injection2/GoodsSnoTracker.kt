/*
 * Logs a community banner display event via the screen's retained state, given an optional goods
 * number.
 */
package app.injection2

import app.main.LikedGoodsViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlin.collections.mapOf

/**
 * 커뮤니티 배너 노출 로깅
 * 상품 번호가 있으면 함께 로깅합니다.
 */
internal class GoodsSnoTracker(
    private val receiver: LikedGoodsViewModel,
) : (Long?) -> Unit {
    /**
     * A null number passes null params, not an empty map; otherwise it is sent as a string, e.g.
     * 1234 as "1234".
     */
    override fun invoke(snoParam: Long?) {
        // 커뮤니티 배너 노출 로깅
        receiver.screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_COMMUNITY_BANNER,
            35,
            params = snoParam
                ?.let { n ->
                    mapOf(
                        AnalyticsParam.GOODS_SNO.pairWith(n.toString()),
                    )
                },
        )
    }
}
