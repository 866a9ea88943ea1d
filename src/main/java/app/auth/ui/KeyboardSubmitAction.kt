/*
 * Keyboard action handler that ignores its scope and just runs the given callback.
 */
package app.auth.ui

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardSubmitAction(val onAction: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(`$this$KeyboardActions`: KeyboardActionScope) = onAction()
}
