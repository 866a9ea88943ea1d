/*
 * Handles the TODAY CTA click: logs the click with that type, then calls loadSearchCategory in a
 * coroutine.
 */
package app.injection2

import kotlin.collections.mapOf
import kotlinx.coroutines.launch
import app.main.LikedGoodsViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
/**
 * 투데이 클릭
 */
internal class TodayClickAction(private val receiver: LikedGoodsViewModel) : () -> Unit {
    override fun invoke() {
        val searchScreenCtx = receiver.screenContext
        searchScreenCtx.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_CTA_BUTTON,
            params = mapOf(AnalyticsParam.TYPE.pairWith("TODAY")),
        )

        // The load starts on the screen context's scope after logging; invoke returns without
        // waiting for it.
        searchScreenCtx.launch {
            receiver.loadSearchCategory()
        }
    }
}
