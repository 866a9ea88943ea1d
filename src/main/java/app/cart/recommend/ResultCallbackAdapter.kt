package app.cart.recommend

import com.meltatec.feature.ably.domain.dto.FeedbackResult

internal class ResultCallbackAdapter(
    private val target: Any,
    private val kind: Int
) : (Map<String, Any?>) -> Unit {
    /**
     * Treats the target as a feedback callback and the result as the feedback sheet's result map.
     * (The shrinker had merged LocalStorageBridge's getIntFlow reference into this class as kind 1;
     * LocalStorageBridge holds that reference itself.)
     */
    override fun invoke(result: Map<String, Any?>) {
        val callback = target as (FeedbackResult) -> Unit
        val feedbackResult = result["feedback_result"] as? FeedbackResult
        // If feedback_result is missing or of another type, the callback is not called.
        if (feedbackResult != null) {
            callback.invoke(feedbackResult)
        }
    }
}
