/*
 * Clears focus without forcing it whenever the keyboard action fires, ignoring the action scope it
 * receives.
 */
package app.goods.option

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.Unit

class HideKeyboardAction(
    private val state: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        state.clearFocus(false)
    }
}
