package com.meltatec.feature.ably.viewmodel.state.review

import com.meltatec.feature.ably.domain.dto.Review

/** One review of a style feed, as its list shows it. */
class ReviewState(val review: Review) {

    /** Makes the state of each loaded review. */
    class ReviewStateFactory {
        fun create(review: Review): ReviewState = ReviewState(review)
    }
}
