/*
 * Reacts to a notification guide's type. NONE does nothing, POPUP shows the guide's popup image
 * and logs a popup view, and DEEPLINK navigates to the guide's deeplink. When the needed content
 * is missing, an IllegalStateException is passed to the error logger rather than thrown, so the
 * call still returns normally.
 */
package app.ui.actions2

import app.coupon.state2.NotificationGuideItem
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide
import logging.ErrorLogger
import fenberia.event.UiEvent
import analytics.AnalyticsEvent
class NotificationGuideTypeHandler(private val receiver: NotificationGuideItem) : (NotificationGuide.Type) -> Unit {
    override fun invoke(type: NotificationGuide.Type) {
        val screenContext = receiver.screenContext
        val notificationGuide = receiver.notificationGuide
        // The when has no else branch, so every Type value needs its own branch here.
        when (type) {
            NotificationGuide.Type.NONE -> Unit
            NotificationGuide.Type.POPUP -> {
                val popupImage = notificationGuide.contents.popupImage
                if (popupImage == null) {
                    ErrorLogger.logError(IllegalStateException("popup image is null"))
                } else {
                    screenContext.dispatchAim(UiEvent.GuideEvent(popupImage))
                    // The view event is logged only after the popup event has been dispatched, and
                    // it is never logged when the image is null.
                    screenContext.retainedState.trackEventObject(
                        event = AnalyticsEvent.VIEW_POPUP,
                        params = receiver.logging.analytics,
                        extras = receiver.logging.ablyOnlyLog
                    )
                }
            }

            NotificationGuide.Type.DEEPLINK -> {
                val deeplink = notificationGuide.contents.deeplink
                if (deeplink == null) {
                    ErrorLogger.logError(IllegalStateException("deeplink is null"))
                } else {
                    screenContext.dispatchAim(NavigationRequest.create(deeplink))
                }
            }
        }
    }
}
