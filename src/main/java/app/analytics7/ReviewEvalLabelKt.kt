/*
 * Turns a sample review's eval code into a Korean satisfaction label, or null when the code is
 * unrecognised.
 */
package app.analytics7

import com.meltatec.feature.ably.domain.dto.ReviewEval
import com.meltatec.feature.ably.domain.dto.review.SampleReview

internal fun SampleReview.toEvalLabel(): String? {
    return when (ReviewEval.get(eval)) {
        ReviewEval.GOOD -> "만족해요"
        ReviewEval.BAD -> "별로예요"
        null -> null
    }
}
