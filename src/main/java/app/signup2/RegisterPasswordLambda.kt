/*
 * Registers the password for an already verified member. It then records a successful click event
 * and shows a success dialog. When that dialog returns true, it navigates to the sign screen with
 * highlight turned off.
 */
package app.signup2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.garlatec.android.R
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
internal class RegisterPasswordLambda(
	private val owner: RegisterPasswordViewModel,
	private val email: String,
	private val password: String
) : suspend () -> Unit {
	override suspend fun invoke() {
		// SendCodeReference launches this only when the params exist.
		val params = owner.registeredMemberParams ?: return
		// Combines the owner's stored auth context and verified phone number with this object's
		// email and password; an exception here stops the tracking and the dialog below.
		owner.verificationRepository.requestVerification(
			authContext = params.authContext,
			email = email,
			password = password,
			phoneNumber = params.verifiedPhoneNumber
		)
		// The tracked parameters are the owner's account-type parameters plus IS_SUCCESS set to
		// true.
		owner.screenContext.tracker.track(
			AnalyticsEvent.CLICK_REGISTER_PASSWORD,
			params = owner.buildAccountTypeParams() + mapOf(AnalyticsParam.IS_SUCCESS.withValue(true))
		)
		val response = owner.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
			DialogEvent.DialogParams(
				messageRes = R.string.register_password_success,
				positiveTextRes = R.string.ok
			)
		)
		if (!response) return
		owner.emit(
			NavigationRequest(
				action = IntentAction.Sign,
				extras = mapOf("highlight" to false)
			)
		)
	}
}
