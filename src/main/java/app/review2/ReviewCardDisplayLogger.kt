/*
 * Works as a callback that sends a review-card display event to the screen's tracker, merging the
 * screen-level logging maps from the view model with the card's own maps.
 */
package app.review2

import analytics.AnalyticsEvent
import app.coupon.state2.AssembleFilterViewModel
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem

class ReviewCardDisplayLogger(
    private val viewModel: AssembleFilterViewModel
) : (ReviewCardItem) -> Unit {
    override fun invoke(item: ReviewCardItem) {
        // Map plus keeps the right-hand value on duplicate keys, so card entries override screen
        // entries; a null card logging adds nothing.
        viewModel.screenContext.tracker.trackEventObject(
            event = AnalyticsEvent.DISPLAY_REVIEW,
            sendGaFlags = 35,
            firebaseMap = viewModel.logging.analytics.orEmpty() + item.logging?.analytics.orEmpty(),
            adLogMap = viewModel.logging.ablyOnlyLog.orEmpty() + item.logging?.ablyOnlyLog.orEmpty()
        )
    }
}
