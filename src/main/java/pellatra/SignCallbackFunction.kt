/*
 * Plays two roles chosen by index. With a nonzero index, the target is a widget state updater
 * applied to the input holder's state; with index 0, the target is the sign activity and the input
 * a back-press callback.
 */
package pellatra

import androidx.activity.OnBackPressedCallback
import app.widget.state.WidgetStateHolder
import app.widget.update.WidgetStateUpdater
import com.garlatec.android.ui.activity.sign.AblySignActivity

class SignCallbackFunction(
    private val target: Any?,
    private val index: Int
): (Any) -> Any? {

    override fun invoke(input: Any): Any? {
        // Any index other than 0 applies the updater to a widget state
        if (index != 0) {
            val updater = target as WidgetStateUpdater
            return input.let {
                // Inputs that are not state holders come back unchanged.
                if (it is WidgetStateHolder) {
                    it.withState(updater.invoke(it.currentState()) as WidgetStateHolder.State)
                } else {
                    it
                }
            }
        }
        (input as OnBackPressedCallback).let {
            val activity = target as AblySignActivity
            activity.hideKeyboard()
            // The activity finishes once the sign flow reports finished; otherwise email
            // verification is checked again.
            if (activity.signViewModel.signInOrUpChannelUseCase.finishedFlow.value) {
                activity.finish()
            } else {
                activity.signViewModel.isEmailVerificationSatisfied()
            }
        }
        return Unit
    }
}
