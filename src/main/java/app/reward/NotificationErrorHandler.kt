/*
 * Reports a notification failure as a toast. A ResponseKnownException supplies its detail message,
 * with a fixed text used when detail or message is null, and the flow still navigates. Any other
 * error shows the fixed text and ends with an empty result.
 */
package app.reward

import app.navigation.UiEvent
import app.navigation.ResultEvent
import com.garlatec.android.util.exception.ResponseKnownException

class NotificationErrorHandler(
    private val handler: NotificationHandler,
    private val args: Map<String, Any?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val message = (error as? ResponseKnownException)
            ?.detail
            ?.message
            ?: "오류가 발생했어요"
        handler.screenContext.emit(UiEvent.ToastEffect(text = message))
        if (error is ResponseKnownException) {
            NotificationHandler.navigateToDestination(handler, args)
            return
        }
        handler.screenContext.emit(ResultEvent(null))
    }
}
