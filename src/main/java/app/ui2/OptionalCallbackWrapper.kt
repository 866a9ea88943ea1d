/*
 * Wraps a nullable callback as a focus listener passing only isFocused; null does nothing.
 */
package app.ui2

import androidx.compose.ui.focus.FocusState

class OptionalCallbackWrapper(val callback: ((Any?) -> Unit)?) : (FocusState) -> Unit {
    override operator fun invoke(value: FocusState) {
        callback?.invoke(value.isFocused)
    }
}
