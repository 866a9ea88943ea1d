package app.signup2

import com.garlatec.android.R
import app.navigation.DialogEvent
import kotlinx.coroutines.withContext
import pellatra.SignUpBackPressedLambda

class CancelSignUpDialogLambda(private val parent: SignUpViewModel, private val callback : SignUpBackPressedLambda) {
    suspend operator fun invoke() {
        // Nothing happens unless runEffect returns true for the dialog.
        if (parent.screenContext.runEffect(
                DialogEvent.DialogParams(
                    message = R.string.cancel_sign_up_dialog,
                    positiveButton = R.string.out,
                    negativeButton = R.string.cancel
                )
            )
        ) {
            parent.authProvider.runFlow(parent.signChannel)

            // The back-press callback runs on the main dispatcher, and only after runFlow on
            // signChannel.
            withContext(parent.screenContext.dispatchers.main()) {
                callback.invoke()
            }
        }
    }
}
