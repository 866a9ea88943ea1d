/*
 * Handles a tap on a review card's image. It logs CLICK_REVIEW_IMAGE with the view model's logging
 * merged with the card's, then navigates to the image's deeplink if there is one.
 */
package app.review2

import analytics.AnalyticsEvent
import app.coupon.state2.AssembleFilterViewModel
import app.navigation.NavigationRequest
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ReviewImageClickHandler(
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
        // The logging comes from the card, not from the image; the presenter's entries go first
        // and the card's are added after them.
        screenContext.retainedState.trackEventObjectWithDefaults(
            eventName = AnalyticsEvent.CLICK_REVIEW_IMAGE,
            analytics = presenter.logging.analytics.orEmpty() +
                    p0.logging?.analytics.orEmpty(),
            ablyOnlyLog = presenter.logging.ablyOnlyLog.orEmpty() +
                    p0.logging?.ablyOnlyLog.orEmpty()
        )
        // Navigation is skipped when the image is missing or has no deeplink; the card's own
        // deeplink is never used here.
        p0.image?.deeplink?.let { deeplink ->
            screenContext.navigate(NavigationRequest.fromDeeplink(deeplink))
        }
    }
}
