/*
 * Keyboard action handler that ignores the scope it receives and moves focus to the next element
 * below.
 */
package app.signup

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class ImeDoneAction(private val controller: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        controller.moveFocus(FocusDirection.Down)
    }
}
