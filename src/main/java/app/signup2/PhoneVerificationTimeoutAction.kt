/*
 * Shows a phone-verification timeout dialog with a single OK button and, when it returns true,
 * closes the screen with an empty result.
 */
package app.signup2

import app.navigation.DialogEvent
import app.navigation.ResultEvent
import com.garlatec.android.R

internal class PhoneVerificationTimeoutAction(
    private val presenter: RegisterMobileViewModel
) {

    suspend operator fun invoke() {
        presenter.screenContext.apply {
            val command = DialogEvent.DialogParams(
                messageRes = R.string.fail_to_phone_verification_timeout,
                positiveTextRes = R.string.ok
            )
            // A false result leaves the screen open.
            if (runEffect<DialogEvent.DialogParams, Boolean>(command)) {
                presenter.emit(ResultEvent(emptyMap()))
            }
        }
    }
}
