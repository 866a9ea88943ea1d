/*
 * Keyboard action callback that hides the soft keyboard, but only when the supplied lock check
 * currently returns true.
 */
package app.ui2

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.text.KeyboardActionScope

class AdLocalDataSource(
    @JvmField val isPinLocked: Function0<Boolean>?,
    @JvmField val hideKeyboard: SoftwareKeyboardController?,
) : Function1<KeyboardActionScope, Unit> {

    /**
     * Does nothing when either field is null or the check returns false. The KeyboardActionScope
     * argument is never read.
     */
    override fun invoke(scope: KeyboardActionScope) {
        val isPinLocked = this.isPinLocked
        if (isPinLocked != null && isPinLocked.invoke()) {
            val hideKeyboard = this.hideKeyboard
            if (hideKeyboard != null) {
                hideKeyboard.hide()
            }
        }
    }
}
