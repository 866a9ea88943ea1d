/*
 * Subscribes the user to a restock notification for one goods option, after a login check and a
 * confirmation dialog. Only when both pass does it call addToCart, log analytics, show a toast and
 * call onComplete, in that order.
 */
package com.meltatec.feature.ably.viewmodel.usecase

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.navigation.UiEvent
import app.repository.CartRepository2
import app.ui.option.OptionSetAdder
import com.garlatec.android.R
import screen.ScreenContext
import user.UserSession

class RestockNotificationHandler(
    private val userRepository: UserSession,
    private val optionRepository: CartRepository2,
    private val screenContext: ScreenContext,
) {
    suspend fun subscribeRestockNotification(goodsSno: Long, optionSno: Long, onComplete: OptionSetAdder) {
        // A logged-out user is sent to sign-in and this call ends, and the subscription is not
        // resumed after signing in.
        if (!userRepository.isLoggedIn()) {
            screenContext.emit(
                NavigationRequest(action = IntentAction.Sign),
            )
            return
        }
        // Suspends until the dialog is answered, and a negative answer returns with nothing
        // changed.
        val confirmed = screenContext.runEffect(
            DialogEvent.DialogParams(
                titleRes = R.string.option_subscribe_restock_notification_alert_title,
                positiveTextRes = R.string.ok,
                negativeTextRes = R.string.cancel,
            ),
        )
        if (!confirmed) return
        // If this call throws, the analytics event, the toast and onComplete are all skipped.
        optionRepository.addToCart(optionSno)
        // Both numbers are logged as strings, for example goodsSno 10 becomes the value "10".
        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.CLICK_RESTOCK_NOTI_BUTTON,
            params = mapOf(
                AnalyticsParam.GOODS_SNO.withValue(goodsSno.toString()),
                AnalyticsParam.GOODS_OPTION_SNO.withValue(optionSno.toString()),
            ),
        )
        screenContext.emit(UiEvent.ToastEffect(messageRes = R.string.option_subscribe_restock_notification_complete))
        onComplete()
    }
}
