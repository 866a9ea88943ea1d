/*
 * Handles the AI fitting click on the liked-goods screen: it logs the click, then navigates to a
 * deeplink read from config.
 */
package app.injection2

import config.ConfigKey
import app.main.LikedGoodsViewModel
import app.navigation.NavigationRequest.DeeplinkFactory
import analytics.AnalyticsEvent
/**
 * AI 피팅 클릭 (설정값에 딥링크가 있을 때만 이동)
 */
internal class AiFittingClickAction(
    private val receiver: LikedGoodsViewModel,
) : () -> Unit {
    override fun invoke() {
        val deeplink = receiver.configProvider.getDomain(ConfigKey.AI_FITTING_ROOMS_ZZIM)
        val screenCtx = receiver.screenContext
        screenCtx.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_AI_FITTING,
        )
        // The event is logged before this check, so a click with no configured link still counts.
        if (deeplink.isNotEmpty()) {
            screenCtx.navigate(DeeplinkFactory.create(deeplink))
        }
    }
}
