package app.cart.recommend

import com.meltatec.feature.ably.domain.dto.FeedbackResult
import com.garlatec.android.react.LocalStorageBridge

internal class ResultCallbackAdapter(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * kind 0 treats the target as a feedback callback and result as a map. Any other kind treats
     * the target as LocalStorageBridge and result as a key string.
     */
    override fun invoke(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val callback = target as (FeedbackResult) -> Unit
                val payload = result as Map<String, Any?>
                val feedbackResult = payload["feedback_result"] as? FeedbackResult
                // If feedback_result is missing or of another type, the callback is not called.
                if (feedbackResult != null) {
                    callback.invoke(feedbackResult)
                }
                kotlin.Unit
            }
            else -> {
                val callback = target as LocalStorageBridge
                callback.getIntFlow(result as String)
            }
        }
    }
}
