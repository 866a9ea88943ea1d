/*
 * Adapts a no-argument callback into a keyboard action handler that ignores its
 * KeyboardActionScope and calls the callback.
 */
package app.auth.ui

import androidx.compose.foundation.text.KeyboardActionScope

private class KeyboardDoneAction(
    private val onKeyboardDone: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        onKeyboardDone()
    }
}
