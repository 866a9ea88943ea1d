/*
 * Shows the given message in a dialog with a contact-us button and, when the dialog returns true,
 * opens the FAQ inquiry page.
 */
package app.signup2

import analytics.AnalyticsParam
import com.garlatec.android.R
import app.navigation.DialogEvent
import kotlinx.coroutines.CoroutineScope

internal class ContactUsDialogLambda(
	private val owner: RegisterPasswordViewModel,
	private val message: String
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		if (owner.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
				DialogEvent.DialogParams(
					message = message,
					positiveTextRes = R.string.sign_verification_contact_us,
					negativeTextRes = R.string.cancel
				)
			)
		) {
			// The analytics position is tagged as DIALOG so this entry can be told apart from
			// other ways of opening contact-us.
			owner.goToContactUs.openLink(
				"help/faq/5?title=FAQ&inquiry=true",
				mapOf(AnalyticsParam.POSITION.withValue("DIALOG"))
			)
		}
	}
}
