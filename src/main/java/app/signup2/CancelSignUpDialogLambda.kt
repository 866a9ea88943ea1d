/*
 * Asks whether to leave sign-up. On a true answer, it runs the auth provider's flow for the
 * parent's sign channel and then invokes the back-press callback.
 */
package app.signup2

import com.garlatec.android.R
import app.navigation.DialogEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pellatra.SignUpBackPressedLambda

class CancelSignUpDialogLambda(private val parent: SignUpViewModel, private val callback : SignUpBackPressedLambda) {
    suspend operator fun invoke() {
        if (parent.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
                DialogEvent.DialogParams(
                    messageRes = R.string.cancel_sign_up_dialog,
                    positiveTextRes = R.string.out,
                    negativeTextRes = R.string.cancel
                )
            )
        ) {
            parent.authProvider.runFlow(parent.signChannel)

            // The callback runs on the main dispatcher, and only after the flow call returns.
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }
}
