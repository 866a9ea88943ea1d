/*
 * Suspend lambda that captures one SampleReview and hands it to the stored callback when invoked,
 * without suspending.
 */
package app.delivery.ui3

import com.meltatec.feature.ably.domain.dto.review.SampleReview

class SampleReviewCallbackLambda(
    val onReview: (SampleReview) -> Unit,
    val review: SampleReview,
) : suspend () -> Unit {
    override suspend fun invoke() {
        onReview(review)
    }
}
