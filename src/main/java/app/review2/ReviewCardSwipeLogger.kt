/*
 * Works as a callback that sends a review-card swipe event, merging screen-level and card-level
 * logging maps; unlike the display logger, it passes no sendGaFlags value.
 */
package app.review2

import analytics.AnalyticsEvent
import app.coupon.state2.AssembleFilterViewModel
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem

class ReviewCardSwipeLogger(
    private val viewModel: AssembleFilterViewModel
) : (ReviewCardItem) -> Unit {
    override fun invoke(item: ReviewCardItem) {
        // Card entries replace screen entries with the same key, because map plus keeps the right
        // operand's value.
        viewModel.screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.SWIPE_REVIEW_CARD,
            firebaseMap = viewModel.logging.analytics.orEmpty() + item.logging?.analytics.orEmpty(),
            adLogMap = viewModel.logging.ablyOnlyLog.orEmpty() + item.logging?.ablyOnlyLog.orEmpty()
        )
    }
}
