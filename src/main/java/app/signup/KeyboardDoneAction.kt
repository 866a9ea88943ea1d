package app.signup

import androidx.compose.foundation.text.KeyboardActionScope
import f3.o_2

/**
 * Ignores the action scope and only calls t(false) on the held state.
 */
class KeyboardDoneAction(private val fieldState: o_2) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        fieldState.t(false)
    }
}
