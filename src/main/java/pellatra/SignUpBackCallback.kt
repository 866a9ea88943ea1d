/*
 * Handles a sign-up back press. Email sign-ups run the back-press lambda at once, while other
 * channels launch a cancel-sign-up dialog in the screen context's scope and pass that lambda
 * along.
 */
package pellatra

import androidx.activity.OnBackPressedCallback
import app.signup2.CancelSignUpDialogLambda
import com.garlatec.android.ui.activity.sign.AblySignUpActivity
import kotlinx.coroutines.launch

class SignUpBackCallback(private val activity: AblySignUpActivity): (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val viewModel = activity.signUpViewModel
        val backCallback = SignUpBackPressedLambda(callback, activity)
        if (viewModel.isEmailChannel) {
            backCallback.invoke()
        } else {
            viewModel.screenContext.launch {
                CancelSignUpDialogLambda(viewModel, backCallback)()
            }
        }
    }
}
