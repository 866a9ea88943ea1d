/*
 * Handles a tap on a review card. It reads the view model from the reference's receiver and logs
 * CLICK_REVIEW, with the view model's logging merged with the card's. It then navigates to the
 * card's deeplink when the card has one.
 */
package app.review2

import analytics.AnalyticsEvent
import app.coupon.state2.AssembleFilterViewModel
import app.navigation.NavigationRequest
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ReviewCardClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<ReviewCardItem, Any?> {
    override fun invoke(p0: ReviewCardItem) {
        val presenter = this.receiver as AssembleFilterViewModel
        val screenContext = presenter.screenContext
        // The event is logged before navigation, whether or not the card has a deeplink.
        screenContext.retainedState.trackEventObjectWithDefaults(
            eventName = AnalyticsEvent.CLICK_REVIEW,
            analytics = presenter.logging.analytics.orEmpty() +
                    p0.logging?.analytics.orEmpty(),
            ablyOnlyLog = presenter.logging.ablyOnlyLog.orEmpty() +
                    p0.logging?.ablyOnlyLog.orEmpty()
        )
        // A card with no deeplink is logged but causes no navigation.
        p0.deeplink?.let { deeplink ->
            screenContext.navigate(NavigationRequest.fromDeeplink(deeplink))
        }
    }
}
