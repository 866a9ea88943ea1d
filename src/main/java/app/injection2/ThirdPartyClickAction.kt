/*
 * Handles the THIRD_PL CTA click: logs the click with that type, then loads the third-party
 * category in a coroutine.
 */
package app.injection2

import kotlin.collections.mapOf
import kotlinx.coroutines.launch
import app.main.LikedGoodsViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
/**
 * THIRD_PL 클릭
 */
internal class ThirdPartyClickAction(private val receiver: LikedGoodsViewModel) : () -> Unit {
    override fun invoke() {
        val thirdPlScreenCtx = receiver.screenContext
        thirdPlScreenCtx.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_CTA_BUTTON,
            params = mapOf(AnalyticsParam.TYPE.pairWith("THIRD_PL")),
        )

        // launch returns at once, so invoke does not wait for the load.
        thirdPlScreenCtx.launch {
            receiver.loadThirdPartyCategory()
        }
    }
}
