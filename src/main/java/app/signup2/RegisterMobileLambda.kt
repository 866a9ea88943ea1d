/*
 * Verifies the phone number for the auth context, then logs completion, shows a success toast and
 * returns the number as the result. If verifyUser throws, none of these steps run.
 */
package app.signup2

import auth.AuthContext
import com.garlatec.android.R
import app.navigation.ResultEvent
import app.navigation.UiEvent
import analytics.AnalyticsEvent
class RegisterMobileLambda(private val parent: RegisterMobileViewModel, private val request: AuthContext, private val phoneNumber: String) {
    suspend operator fun invoke() {
        parent.registerMobileUseCase.verifyUser(request, phoneNumber, true)
        parent.screenContext.tracker.logEvent(AnalyticsEvent.COMPLETE_MOBILE_REGISTRATION)
        parent.emit(UiEvent.ToastEffect(messageRes = R.string.register_mobile_on_success))
        parent.emit(ResultEvent(mapOf("verified_phone_number" to phoneNumber)))
    }
}
