/*
 * Wraps two no-argument actions chosen by kind. Kind 0 resets RankingMarketListViewModel. Any
 * other kind reports the sign-up channel chosen in SignChannelViewModel. Both return Unit.
 */
package app.goods.ranking

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.flags.RankingMarketListViewModel
import app.navigation.ResultEvent
import app.signup2.SignChannelViewModel

class SignUpFunctionReference(
    val receiver: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (receiver as RankingMarketListViewModel).reset()
                Unit
            }
            else -> {
                val viewModel = receiver as SignChannelViewModel
                val signChannel = viewModel.signChannel
                // With no channel set, nothing is tracked or sent. Otherwise the click is logged
                // with the channel name as account type, and then a result event carries the
                // channel under "signChannel".
                if (signChannel != null) {
                    viewModel.screenContext.tracker.track(
                        AnalyticsEvent.CLICK_CREATE_ACCOUNT,
                        analytics = mapOf(AnalyticsParam.ACCOUNT_TYPE.toPair(signChannel.name)),
                    )
                    viewModel.sendEvent(ResultEvent(mapOf("signChannel" to signChannel)))
                }
                Unit
            }
        }
}
