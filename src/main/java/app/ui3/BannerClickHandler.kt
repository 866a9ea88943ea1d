/*
 * Handles a banner click on a bound BannerViewModel. Only when both the view model's reward and
 * that reward's deeplink are non-null does it first track a short-banner click, with the given
 * text as a parameter, and then send a navigation request built from the deeplink.
 */
package app.ui3

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward
import app.navigation.NavigationRequest
import kotlin.Unit
import kotlin.collections.mapOf
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.main.BannerViewModel

internal class BannerClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
    override fun invoke(p0: String) {
        // The bound receiver must be a BannerViewModel, or this cast throws ClassCastException.
        val viewModel = this.receiver as BannerViewModel
        val reward: PromotionAffiliateReferralReward? = viewModel.reward
        if (reward != null) {
            val deeplink = reward.deeplink
            if (deeplink != null) {
                viewModel.services.tracker.track(
                    AnalyticsEvent.CLICK_SHORT_BANNER,
                    params = mapOf(AnalyticsParam.TEXT.pairWith(p0))
                )
                viewModel.sendEvent(NavigationRequest.fromDeeplink(deeplink))
            }
        }
    }
}
