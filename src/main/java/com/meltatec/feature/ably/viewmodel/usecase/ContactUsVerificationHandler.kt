/*
 * Handles a tap on the reveal-ID action by first recording the tap. With no latest order number it
 * shows a contact-support dialog built around the registered email. Otherwise it opens the
 * authentication screen with that order number and the auth context. AuthenticationResultHandler
 * is handed onTimeout and onComplete for that screen's result.
 */
package com.meltatec.feature.ably.viewmodel.usecase

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.faq.link.FaqLinkHandler
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import auth.AuthContext
import com.garlatec.android.R
import kotlinx.coroutines.launch
import screen.ScreenContext
class ContactUsVerificationHandler(
    val goToContactUs: FaqLinkHandler,
    private val screenContext: ScreenContext,
) {
    
    fun revealIdAfterAuth(
        authContext: AuthContext,
        registeredEmail: String,
        latestOrderSno: Long?,
        onComplete: (String) -> Unit,
        onTimeout: () -> Unit,
    ) {
        // A null order number counts as failure: null logs IS_SUCCESS false, and 42 logs true.
        val authFailed = latestOrderSno == null
        // The event is tracked before branching, so both the failure and the navigation paths
        // record it.
        screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.CLICK_REVEAL_ID,
            params = mapOf(AnalyticsParam.IS_SUCCESS to !authFailed),
        )
        // The failure path sends the dialog's answer to HelpFaqDialogHandler and returns before
        // any navigation, so this method never invokes onComplete or onTimeout on that path.
        if (authFailed) {
            screenContext.launch {
                screenContext.emit(
                    DialogEvent.AlertDialogEvent(
                        message = "$registeredEmail\n이 화면을 스크린샷하여 고객센터로 문의해주세요",
                        positiveTextRes = R.string.sign_verification_contact_us,
                        negativeTextRes = R.string.cancel,
                        onResult = HelpFaqDialogHandler(this@ContactUsVerificationHandler),
                    ),
                )
            }
            return
        }
        // Here latestOrderSno is non-null, and it travels with authContext as intent extras.
        screenContext.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.AUTHENTICATION",
                extras = mapOf(
                    "latest_order_sno" to latestOrderSno,
                    "auth_context" to authContext,
                ),
                callback = AuthenticationResultHandler(onTimeout, onComplete),
            ),
        )
    }
}
