/*
 * Starts the notification flow by launching NotificationCoroutine on the screen context with
 * NotificationErrorHandler as the error callback. Both finish through the companion's
 * navigateToDestination.
 */
package app.reward

import app.coroutine.launchWithHandler
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.repository.TimeSource2
import screen.ScreenContext

class NotificationHandler
constructor(
    val notificationRepository: TimeSource2,
    val screenContext: ScreenContext
) {
    fun handleNotificationAction(args: Map<String, Any?>) {
        screenContext.launchWithHandler(
            block = { NotificationCoroutine(args, this@NotificationHandler).execute() },
            onError = NotificationErrorHandler(this, args)
        )
    }

    companion object {
        fun navigateToDestination(
            handler: NotificationHandler,
            args: Map<String, Any?>
        ) {
            // Unlike the coupon and point handlers, this one sends navigation and the result as
            // two separate emits rather than one EffectBatch, with navigation first.
            val destination = args["destination"] as? String
            if (destination != null) {
                handler.screenContext.emit(NavigationRequest.create(destination))
                handler.screenContext.emit(ResultEvent(null))
                return
            }
            handler.screenContext.emit(ResultEvent(null))
        }
    }
}
