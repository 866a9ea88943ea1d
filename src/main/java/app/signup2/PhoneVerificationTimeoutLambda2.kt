/*
 * Tells the user that phone verification timed out and, when the OK dialog returns true, closes
 * the register password screen with an empty result.
 */
package app.signup2

import com.garlatec.android.R
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import kotlinx.coroutines.CoroutineScope

internal class PhoneVerificationTimeoutLambda2(
	private val owner: RegisterPasswordViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val response = owner.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
			DialogEvent.DialogParams(
				messageRes = R.string.fail_to_phone_verification_timeout,
				positiveTextRes = R.string.ok
			)
		)
		if (!response) return
		owner.emit(ResultEvent(emptyMap()))
	}
}
