/*
 * Runs the given action on a keyboard action, then stores a new object in focusState.
 */
package app.auth.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

private class KeyboardActionHandler(
    private val onAction: () -> Unit,
    private val focusState: MutableState<Any?>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onAction()
        // A fresh Any() never equals the old value, so every action counts as a state change.
        focusState.value = Any()
    }
}
