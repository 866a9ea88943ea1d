package app.delivery.ui3

import com.meltatec.feature.ably.domain.dto.review.SampleReview

/**
 * Forwards a clicked review to [action] with `false` as the second argument.
 *
 * @param action Receives the review.
 */
internal class ReviewClickHandler(internal val action: (dto: SampleReview, point: Boolean) -> Unit) : (SampleReview) -> Unit {

    override fun invoke(dto: SampleReview) {
        // The second argument is always false for clicks routed through here.
        action(dto, false)
    }
}
