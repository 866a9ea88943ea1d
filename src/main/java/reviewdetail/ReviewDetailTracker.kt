package reviewdetail

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.garlatec.android.domain.dto.Review
import javax.inject.Inject

/**
 * Logs that the review detail screen shows a review, with the review's and its goods' numbers. The
 * screen view can be asked for before the review has loaded: it is then logged once the review is set.
 */
class ReviewDetailTracker @Inject constructor(private val analytics: Analytics) {

    private var review: Review? = null
    private var viewPending = false

    fun setReview(review: Review) {
        this.review = review
        if (viewPending) trackScreenView()
    }

    fun trackScreenView() {
        val review = review
        if (review == null) {
            viewPending = true
            return
        }
        viewPending = false
        analytics.trackEvent(
            AnalyticsEvent.DISPLAY_REVIEW,
            params = mapOf(
                AnalyticsParam.REVIEW_SNO.toPair(review.sno),
                AnalyticsParam.GOODS_SNO.toPair(review.goods?.sno),
            ),
        )
    }
}
