/*
 * Keyboard action callback that, whatever the action scope, clears focus through the supplied
 * FocusManager without forcing it.
 */
package app.signup

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class KeyboardDoneAction(private val fieldState: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        fieldState.clearFocus(false)
    }
}
