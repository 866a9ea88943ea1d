/*
 * Suspend action that verifies a user with the given mobile number, then tracks completion, shows
 * a success toast and returns the number as the screen result.
 */
package auth.verification

import app.navigation.ResultEvent
import app.navigation.UiEvent
import auth.AuthContext
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope
import analytics.AnalyticsEvent as TrackingEvent
internal class RegisterMobileAction(
    val viewModel: MobileRegistrationViewModel,
    val verifiedEmail: AuthContext,
    val mobileNumber: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If this throws, the tracking, toast and result below are all skipped.
        viewModel.registerMobileUseCase.verifyUser(verifiedEmail, mobileNumber, false)
        viewModel.screenContext.tracker.track(TrackingEvent.COMPLETE_MOBILE_REGISTRATION)
        viewModel.emit(UiEvent.ToastEffect(R.string.register_mobile_on_success))
        viewModel.emit(ResultEvent(mapOf("verified_phone_number" to mobileNumber)))
    }
}
