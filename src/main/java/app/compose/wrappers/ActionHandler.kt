/*
 * Packs two callbacks into one function object, chosen by kind: one moves keyboard focus down, the
 * other sends a Boolean to the email sign-in view model either as a dialog request or as an
 * email-link confirmation.
 */
package app.compose.wrappers

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.ralrono.EmailAuthViewModel
import app.intent.action.IntentAction
import app.navigation.NavigationRequest

// kind 0: keyboard action that moves focus down; otherwise: handler taking a Boolean for the view model
class ActionHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The argument is ignored here, and target must be a FocusManager or the cast throws.
            0 -> (target as FocusManager).moveFocus(FocusDirection.Down)

            else -> {
                val viewModel = target as EmailAuthViewModel
                // A non-Boolean argument throws on the cast; true requests the dialog, and false
                // confirms the link with a sign request whose highlight extra is off.
                if (p1 as Boolean) {
                    viewModel.requestDialog("DIALOG")
                } else {
                    viewModel.confirmEmailLink(
                        NavigationRequest(
                            IntentAction.Sign,
                            extras = mapOf("highlight" to false)
                        )
                    )
                }
            }
        }
    }
}
