/*
 * Keyboard action callback that hides the soft keyboard when a given predicate allows it.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionHandler(
	private val canHide: (() -> Boolean)?,
	private val keyboardController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
  
	override fun invoke(p1: KeyboardActionScope) {
		// A missing predicate, a predicate returning false, or a null controller each leave the
		// keyboard as it is.
		if (canHide != null) {
			if (canHide.invoke()) {
				keyboardController?.hide()
			}
		}
	}
}
