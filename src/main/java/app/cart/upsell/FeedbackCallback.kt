/*
 * Pairs a Feedback with a callback; invoke hands that Feedback to the callback.
 */
package app.cart.upsell

import com.meltatec.feature.ably.domain.dto.feedback.Feedback

internal class FeedbackCallback(
    val callback: (Feedback) -> Unit,
    val feedback: Feedback
) {
    suspend fun invoke() {
        callback(feedback)
    }
}
