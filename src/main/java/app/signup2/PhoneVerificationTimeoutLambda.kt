/*
 * Shows the phone-verification timeout dialog with only a positive button. When the dialog answers
 * true, it ends the screen with an empty result map.
 */
package app.signup2

import com.garlatec.android.R
import app.navigation.DialogEvent
import app.navigation.ResultEvent

class PhoneVerificationTimeoutLambda(private val parent: SignUpViewModel) {
    suspend operator fun invoke() {
        if (parent.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
                DialogEvent.DialogParams(
                    messageRes = R.string.fail_to_phone_verification_timeout,
                    positiveTextRes = R.string.ok
                )
            )
        ) {
            parent.emit(ResultEvent(mapOf()))
        }
    }
}
