/*
 * Registers a notification for the event number in args by calling the repository, then shows a
 * confirmation toast and navigates. A missing or non-Long event_sno ends the flow with an empty
 * result.
 */
package app.reward

import app.navigation.ResultEvent
import app.navigation.UiEvent

class NotificationCoroutine(
    private val args: Map<String, Any?>,
    private val handler: NotificationHandler
) {
    suspend fun execute() {
        val eventSno = args["event_sno"] as? Long
            ?: run {
                handler.screenContext.emit(ResultEvent(null))
                return
            }

        handler.notificationRepository.fetchTimestamp(eventSno)

        handler.screenContext.emit(UiEvent.ToastEffect(text = "알림 신청이 완료되었어요"))
        NotificationHandler.navigateToDestination(handler, args)
    }
}
